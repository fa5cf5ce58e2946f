/*
 * Fetches one order's details. It builds a RedRequestBody for GetOrderInfo carrying the order id,
 * posts it as JSON and hands the parsed OrderInfo to the callback asynchronously. Task calls come
 * from GetDetailTaskModel.
 */
package net.brasarex.activity.hometask.model;

import net.brasarex.activity.task.model.GetDetailTaskModel;
import net.brasarex.bean.OrderInfo;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;

import okhttp3.RequestBody;

public class HomeOtherTaskModel extends GetDetailTaskModel {

    public void getOrderDetail(OrderInfo orderInfo, ResultCallback<OrderInfo> listener) {
        RedRequestBody reqInfo = new RedRequestBody("GetOrderInfo");
        // orderInfo must be non-null; its id is sent as a Long under the key orderId, the only
        // parameter in the body.
        reqInfo.put("orderId", Long.valueOf(orderInfo.getOrderId()));
        RequestBody body = RequestBody.create(NetAide.JSON, reqInfo.toString());
        NetAide.getRequestServes().post(reqInfo.getV_name(), reqInfo.getInterfacename(), body).enqueue(new RespWrapperCallback<OrderInfo>(listener));
    }
}
