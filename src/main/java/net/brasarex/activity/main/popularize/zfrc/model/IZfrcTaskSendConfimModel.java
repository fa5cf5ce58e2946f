/*
 * Declares three asynchronous calls that create a link, text or video share order. Each takes its
 * own request type and reports a RespCreateOrder, or a failure, through the given callback instead
 * of returning it.
 */
package net.brasarex.activity.main.popularize.zfrc.model;

import net.brasarex.network.req.bean.ReqCPayPerTransmitShareLinkOrderRequestType;
import net.brasarex.network.req.bean.ReqCreatePayPerTransmitShareTextOrderRequestTypeReq;
import net.brasarex.network.req.bean.ReqCreatePayPerTransmitShareVedioOrderReq;
import net.brasarex.network.resp.bean.RespCreateOrder;
import net.brasarex.network.resp.bean.ResultCallback;

public interface IZfrcTaskSendConfimModel {

    void createLinkOrder(ReqCPayPerTransmitShareLinkOrderRequestType t, ResultCallback<RespCreateOrder> callback);

    void createTextOrder(ReqCreatePayPerTransmitShareTextOrderRequestTypeReq reqType, ResultCallback<RespCreateOrder> callback);

    void createVedioOrder(ReqCreatePayPerTransmitShareVedioOrderReq reqType, ResultCallback<RespCreateOrder> callback);
}
