/*
 * Implements both order calls the same way: it wraps the request object in a ReqBean tagged with a
 * server interface name, sends it as a POST body, and hands the reply to a RespWrapperCallback
 * that passes it on to the caller's ResultCallback. Each call returns at once, and its result
 * arrives later through the callback.
 */
package net.brasarex.activity.main.popularize.syd.model;

import net.brasarex.network.NetAide;
import net.brasarex.network.req.ReqBean;
import net.brasarex.network.req.bean.ReqCreateScanTakeOrder;
import net.brasarex.network.req.bean.ReqOrderId;
import net.brasarex.network.resp.bean.RespCreateOrder;
import net.brasarex.network.resp.bean.RespGetSydOrderInfo;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;

import okhttp3.RequestBody;

public class SydTaskSendModel implements ISydTaskSendModel {
    @Override
    public void createSydOrder(ReqCreateScanTakeOrder reqBaseCreateZfrcTask, final ResultCallback<RespCreateOrder> iNetCallback) {
        ReqBean reqBean = new ReqBean();
        reqBean.setParam(reqBaseCreateZfrcTask);
        reqBean.setInterfacename("CreateScanTakeOrder");
        // The body is whatever reqBean.toString() returns, sent under the NetAide.JSON media type,
        // so that toString defines the payload on the wire.
        RequestBody body = RequestBody.create(NetAide.JSON, reqBean.toString());
        NetAide.getRequestServes().post(reqBean.getV_name(), reqBean.getInterfacename(), body).enqueue(new RespWrapperCallback<>(iNetCallback));
    }

    @Override
    public void getSydOrderInfo(ReqOrderId reqOrderId, final ResultCallback<RespGetSydOrderInfo> iNetCallback) {
        ReqBean reqBean = new ReqBean();
        reqBean.setParam(reqOrderId);
        // Same path as createSydOrder, differing only in the parameter and the interface name.
        reqBean.setInterfacename("GetOrderInfo");
        RequestBody body = RequestBody.create(NetAide.JSON, reqBean.toString());
        NetAide.getRequestServes().post(reqBean.getV_name(), reqBean.getInterfacename(), body).enqueue(new RespWrapperCallback<>(iNetCallback));
    }
}
