/*
 * Creates share orders on the server by posting JSON requests. Each method wraps its typed
 * argument in a ReqBean, names the remote interface, serializes the bean with toString() into a
 * JSON RequestBody and enqueues an asynchronous POST. RespWrapperCallback then hands the response
 * to the caller's ResultCallback. The three methods differ only in the interface name and request
 * type, and none keeps state.
 */
package net.brasarex.activity.main.popularize.zfrc.model;

import net.brasarex.network.NetAide;
import net.brasarex.network.req.ReqBean;
import net.brasarex.network.req.bean.ReqCPayPerTransmitShareLinkOrderRequestType;
import net.brasarex.network.req.bean.ReqCreatePayPerTransmitShareTextOrderRequestTypeReq;
import net.brasarex.network.req.bean.ReqCreatePayPerTransmitShareVedioOrderReq;
import net.brasarex.network.resp.bean.RespCreateOrder;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;

import okhttp3.RequestBody;

public class ZfrcTaskSendConfimModel implements IZfrcTaskSendConfimModel {

    @Override
    public void createLinkOrder(ReqCPayPerTransmitShareLinkOrderRequestType t, ResultCallback<RespCreateOrder> callback) {
        ReqBean<ReqCPayPerTransmitShareLinkOrderRequestType> r = new ReqBean<>();
        // The interface name selects the remote operation and is also read back as an argument to
        // post, so it must be set before getInterfacename() is called.
        r.setInterfacename("CreatePayPerTransmitShareLinkOrder");
        r.setParam(t);
        // The body is built after both the name and the parameter are set; changing the bean after
        // this line does not change what is sent.
        final RequestBody body = RequestBody.create(NetAide.JSON, r.toString());
        // enqueue returns immediately, so the outcome reaches callback only later, through
        // RespWrapperCallback.
        NetAide.getRequestServes().post(r.getV_name(), r.getInterfacename(), body)
                .enqueue(new RespWrapperCallback<>(callback));

    }

    @Override
    public void createTextOrder(ReqCreatePayPerTransmitShareTextOrderRequestTypeReq reqType, ResultCallback<RespCreateOrder> callback) {
        ReqBean<ReqCreatePayPerTransmitShareTextOrderRequestTypeReq> r = new ReqBean<>();
        r.setInterfacename("CreatePayPerTransmitShareTextOrder");
        r.setParam(reqType);
        final RequestBody body = RequestBody.create(NetAide.JSON, r.toString());
        NetAide.getRequestServes().post(r.getV_name(), r.getInterfacename(), body)
                .enqueue(new RespWrapperCallback<>(callback));
    }

    @Override
    public void createVedioOrder(ReqCreatePayPerTransmitShareVedioOrderReq reqType, ResultCallback<RespCreateOrder> callback) {
        ReqBean<ReqCreatePayPerTransmitShareVedioOrderReq> r = new ReqBean<>();
        r.setInterfacename("CreatePayPerTransmitShareVedioOrder");
        r.setParam(reqType);
        final RequestBody body = RequestBody.create(NetAide.JSON, r.toString());
        NetAide.getRequestServes().post(r.getV_name(), r.getInterfacename(), body)
                .enqueue(new RespWrapperCallback<>(callback));
    }

}
