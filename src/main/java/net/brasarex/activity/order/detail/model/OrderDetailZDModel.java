/*
 * Fetches and deletes an order over the network. Each method builds a RedRequestBody named for the
 * server interface and adds the order id. It serializes the body with toString into a JSON
 * RequestBody and enqueues a post. A RespWrapperCallback then passes the response on to the
 * caller's callback.
 */
package net.brasarex.activity.order.detail.model;

import net.brasarex.bean.OrderInfo;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;

import okhttp3.RequestBody;

public class OrderDetailZDModel implements IOrderDetailZDModel {
    @Override
    public void getOrderDetail(OrderInfo info, ResultCallback<OrderInfo> callback) {
        RedRequestBody body = new RedRequestBody("GetOrderInfo");
        // info must be non-null, because only its order id is read and sent.
        body.put("orderId", info.getOrderId());
        RequestBody rb = RequestBody.create(NetAide.JSON, body.toString());
        NetAide.getRequestServes().post(body.getV_name(), body.getInterfacename(), rb)
                .enqueue(new RespWrapperCallback<OrderInfo>(callback));
    }

    @Override
    public void delOrder(OrderInfo info, ResultCallback<OrderInfo> callback) {
        RedRequestBody body = new RedRequestBody("DeleteOrder");
        body.put("orderId", info.getOrderId());
        RequestBody rb = RequestBody.create(NetAide.JSON, body.toString());
        NetAide.getRequestServes().post(body.getV_name(), body.getInterfacename(), rb)
                .enqueue(new RespWrapperCallback<>(callback));
    }
}
