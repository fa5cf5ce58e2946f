/*
 * Sends the four payment requests of IPayOrderModel to the backend, with no state shared between
 * calls. Each method builds a ReqBean, sets the server interface name and attaches the caller's
 * bean as the parameter where there is one. It then serializes the ReqBean with toString into a
 * JSON RequestBody and posts it, with getV_name and getInterfacename as the first two arguments.
 * The response goes to a RespWrapperCallback that forwards it to the caller.
 */
package net.brasarex.activity.order.detail.model;

import net.brasarex.bean.AccountInfo;
import net.brasarex.bean.ResAlipayInfo;
import net.brasarex.bean.ResChargeBean;
import net.brasarex.bean.ResOrderPay;
import net.brasarex.bean.ResultOrderRecharge;
import net.brasarex.network.NetAide;
import net.brasarex.network.req.ReqBean;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;

import okhttp3.RequestBody;

public class OrderPayModel implements IPayOrderModel {
    @Override
    public void getMoneyInfo(ResultCallback<AccountInfo> callback) {
        // No parameter is set here; the interface name alone selects the request.
        ReqBean<Object> body = new ReqBean<>();
        body.setInterfacename("GetUserFundAccountInfo");
        RequestBody rb = RequestBody.create(NetAide.JSON, body.toString());
        NetAide.getRequestServes().post(body.getV_name(), body.getInterfacename(), rb)
                .enqueue(new RespWrapperCallback<>(callback));
    }

    @Override
    public void rechargeMoney(ResChargeBean bean, ResultCallback<ResultOrderRecharge> callback) {
        ReqBean<ResChargeBean> body = new ReqBean<>();
        // The name and the parameter must be set before toString, since the JSON is captured at
        // that point and later changes would not be sent.
        body.setInterfacename("OrderRecharge");
        body.setParam(bean);
        RequestBody rb = RequestBody.create(NetAide.JSON, body.toString());
        NetAide.getRequestServes().post(body.getV_name(), body.getInterfacename(), rb)
                .enqueue(new RespWrapperCallback<ResultOrderRecharge>(callback));
    }

    @Override
    public void getAlipayInfo(ResAlipayInfo info, ResultCallback<ResAlipayInfo> callback) {
        ReqBean<ResAlipayInfo> body = new ReqBean<>();
        body.setInterfacename("GetAndroidPaySign");
        body.setParam(info);
        RequestBody rb = RequestBody.create(NetAide.JSON, body.toString());
        // ResAlipayInfo serves as both the request parameter and the response type.
        NetAide.getRequestServes().post(body.getV_name(), body.getInterfacename(), rb)
                .enqueue(new RespWrapperCallback<ResAlipayInfo>(callback));
    }

    @Override
    public void payOrder(ResOrderPay pay, ResultCallback<ResOrderPay> callback) {
        ReqBean<ResOrderPay> body = new ReqBean<>();
        body.setInterfacename("OrderPay");
        body.setParam(pay);
        RequestBody rb = RequestBody.create(NetAide.JSON, body.toString());
        // ResOrderPay is likewise both the request parameter and the response type.
        NetAide.getRequestServes().post(body.getV_name(), body.getInterfacename(), rb)
                .enqueue(new RespWrapperCallback<ResOrderPay>(callback));
    }
}
