/*
 * Two operations: creating a scan-take order from a request bean, and attaching a red packet to an
 * order, each answered through a callback.
 */
package net.brasarex.activity.order.detail.model;

import net.brasarex.bean.ResRedPacketBean;
import net.brasarex.network.req.bean.ReqCreateScanTakeOrder;
import net.brasarex.network.resp.bean.RespCreateOrder;
import net.brasarex.network.resp.bean.ResultCallback;

public interface IRedPacketModel {
    void createSydOrder(ReqCreateScanTakeOrder req, ResultCallback<RespCreateOrder> callback);

    void addRedPacket(ResRedPacketBean bean, ResultCallback<ResRedPacketBean> callback);
}
