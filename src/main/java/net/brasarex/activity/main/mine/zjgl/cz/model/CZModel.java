/*
 * Sends three payment requests: an account recharge, a payment-signature request and a
 * package-purchase record. Each method serializes a request object to JSON with NetAide.JSON and
 * posts it through NetAide.getRequestServes(), using the object's own v_name and interface name as
 * the route. Each call is enqueued rather than executed, so the method returns at once.
 * RespWrapperCallback hands the reply to the caller's ResultCallback.
 */
package net.brasarex.activity.main.mine.zjgl.cz.model;

import net.brasarex.bean.RechargeInfoBean;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.bean.ResAlipayInfo;
import net.brasarex.bean.TaocanBean;
import net.brasarex.network.NetAide;
import net.brasarex.network.req.ReqBean;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;

import okhttp3.RequestBody;

public class CZModel implements ICZModel {
    @Override
    public void rechargeMoney(RechargeInfoBean rechargeInfoBean, ResultCallback<RechargeInfoBean> callback) {
        // The interface name is given to the RedRequestBody constructor, and each put adds one
        // field to the JSON that toString() produces on the next lines.
        RedRequestBody reqBean = new RedRequestBody("AccountRecharge");
        reqBean.put("rechargeAmt",rechargeInfoBean.getRechargeAmt());
        reqBean.put("payType",rechargeInfoBean.getPayType());
        RequestBody body=  RequestBody.create(NetAide.JSON,reqBean.toString());
        // enqueue() starts the call asynchronously, so the result reaches the caller only through
        // callback.
        NetAide.getRequestServes().post(reqBean.getV_name(),reqBean.getInterfacename(),body)
                .enqueue(new RespWrapperCallback<>(callback));
    }

    @Override
    public void getAlipayInfo(ResAlipayInfo param, ResultCallback<ResAlipayInfo> callback) {
        // ReqBean takes the whole param object through setParam, not field by field, and its
        // interface name is set separately.
        ReqBean<ResAlipayInfo> reqBean = new ReqBean<>();
        reqBean.setInterfacename("GetAndroidPaySign");
        reqBean.setParam(param);
        RequestBody body=  RequestBody.create(NetAide.JSON,reqBean.toString());
        NetAide.getRequestServes().post(reqBean.getV_name(),reqBean.getInterfacename(),body)
                .enqueue(new RespWrapperCallback<>(callback));
    }

    @Override
    public void taocanSubmit(TaocanBean bean, ResultCallback<TaocanBean> callback) {
        RedRequestBody body = new RedRequestBody("PackageBuyRec");
        body.put("packageName",bean.getPackageName());
        // Float.valueOf makes the amount go into the body as a Float.
        body.put("payAmt", Float.valueOf(bean.getPayAmt()));
        body.put("district",bean.getDistrict());
        body.put("payTime", bean.getPayTime());
        RequestBody bodyu = RequestBody.create(NetAide.JSON, body.toString());
        NetAide.getRequestServes().post(body.getV_name(), body.getInterfacename(), bodyu)
                .enqueue(new RespWrapperCallback<>(callback));
    }
}
