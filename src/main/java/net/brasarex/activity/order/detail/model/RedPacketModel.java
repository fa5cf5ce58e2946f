/*
 * Posts the two red-packet requests: creating a scan-take order and adding a red packet to one.
 * Both wrap the caller's bean in a ReqBean, set the server interface name, serialize to a JSON
 * RequestBody and enqueue a post. RespWrapperCallback hands the response to the callback.
 */
package net.brasarex.activity.order.detail.model;

import net.brasarex.bean.ResRedPacketBean;
import net.brasarex.network.NetAide;
import net.brasarex.network.req.ReqBean;
import net.brasarex.network.req.bean.ReqCreateScanTakeOrder;
import net.brasarex.network.resp.bean.RespCreateOrder;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;

import okhttp3.RequestBody;

public class RedPacketModel implements IRedPacketModel {
    @Override
    public void createSydOrder(ReqCreateScanTakeOrder req, ResultCallback<RespCreateOrder> callback) {
        ReqBean<ReqCreateScanTakeOrder> body = new ReqBean<>();
        // Here the parameter is set before the interface name. The order does not matter as long
        // as both happen before toString builds the JSON body.
        body.setParam(req);
        body.setInterfacename("CreateScanTakeOrder");
        RequestBody rb = RequestBody.create(NetAide.JSON, body.toString());
        NetAide.getRequestServes().post(body.getV_name(), body.getInterfacename(), rb)
                .enqueue(new RespWrapperCallback<RespCreateOrder>(callback));
    }

    @Override
    public void addRedPacket(ResRedPacketBean bean, ResultCallback<ResRedPacketBean> callback) {
        ReqBean<ResRedPacketBean> body = new ReqBean<>();
        body.setParam(bean);
        body.setInterfacename("AddRedPacketToScanTakeOrder");
        RequestBody rb = RequestBody.create(NetAide.JSON, body.toString());
        NetAide.getRequestServes().post(body.getV_name(), body.getInterfacename(), rb)
                .enqueue(new RespWrapperCallback<ResRedPacketBean>(callback));
    }

}
