/*
 * Sends changes to existing share orders to the server. Each method puts the caller's request
 * object into a ReqBean, sets the remote interface name, serializes the bean to a JSON RequestBody
 * and enqueues an asynchronous POST. RespWrapperCallback passes the String result or the failure
 * to the caller. No fields are kept, so calls are independent.
 */
package net.brasarex.activity.main.popularize.zfrc.model;

import net.brasarex.network.NetAide;
import net.brasarex.network.req.ReqBean;
import net.brasarex.network.req.bean.ReqModifyPayPerTransmitShareLinkOrder;
import net.brasarex.network.req.bean.ReqModifyPayPerTransmitShareTextOrder;
import net.brasarex.network.req.bean.ReqModifyPayPerTransmitShareVideoOrder;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;

import okhttp3.RequestBody;

/**
 * 转发任务修改
 */
public class ZfrcTaskUpdateModel implements IZfrcTaskUpdateModel {

    @Override
    public void updateLinkOrder(ReqModifyPayPerTransmitShareLinkOrder modify, ResultCallback<String> callback) {
        ReqBean<ReqModifyPayPerTransmitShareLinkOrder> r = new ReqBean<>();
        // Here the parameter is set before the interface name, the reverse of the create model;
        // what matters is that both are in place before toString().
        r.setParam(modify);
        r.setInterfacename("ModifyPayPerTransmitShareLinkOrder");
        final RequestBody body = RequestBody.create(NetAide.JSON, r.toString());
        NetAide.getRequestServes().post(r.getV_name(), r.getInterfacename(), body)
                .enqueue(new RespWrapperCallback<>(callback));
    }



    @Override
    public void updateVideoOrder(ReqModifyPayPerTransmitShareVideoOrder modify, ResultCallback<String> callback) {
        ReqBean<ReqModifyPayPerTransmitShareVideoOrder> r = new ReqBean<>();
        r.setParam(modify);
        // The endpoint is chosen by this string alone, so its spelling, not the request class
        // name, decides which remote operation runs.
        r.setInterfacename("ModifyPayPerTransmitShareVedioOrder");
        final RequestBody body = RequestBody.create(NetAide.JSON, r.toString());
        NetAide.getRequestServes().post(r.getV_name(), r.getInterfacename(), body)
                .enqueue(new RespWrapperCallback<>(callback));
    }

    @Override
    public void updateTextOrder(ReqModifyPayPerTransmitShareTextOrder modify, ResultCallback<String> callback) {
        ReqBean<ReqModifyPayPerTransmitShareTextOrder> r = new ReqBean<>();
        r.setParam(modify);
        r.setInterfacename("ModifyPayPerTransmitShareTextOrder");
        final RequestBody body = RequestBody.create(NetAide.JSON, r.toString());
        NetAide.getRequestServes().post(r.getV_name(), r.getInterfacename(), body)
                .enqueue(new RespWrapperCallback<>(callback));
    }
}
