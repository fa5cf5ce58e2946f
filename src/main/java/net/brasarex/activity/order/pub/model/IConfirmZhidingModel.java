/*
 * Asynchronous contract for share-order models: create an order, read its details, read its
 * resources, and update it. Each result is delivered through the given ResultCallback;
 * ConfirmZhidingModel is the implementation.
 */
package net.brasarex.activity.order.pub.model;

import java.util.ArrayList;

import net.brasarex.bean.OrderInfo;
import net.brasarex.network.resp.bean.RespCreateOrder;
import net.brasarex.network.resp.bean.RespQuerySelectedRes;
import net.brasarex.network.resp.bean.ResultCallback;

public interface IConfirmZhidingModel {
    void createZhidingOrder(OrderInfo orderInfo, ResultCallback<RespCreateOrder> callback);

    void getOrderDetail(OrderInfo orderInfo, ResultCallback<OrderInfo> callback);

    void getAccountResourcesDetail(OrderInfo orderInfo, ResultCallback<ArrayList<RespQuerySelectedRes>> callback);

    void upadteOrder(OrderInfo orderInfo, ResultCallback<OrderInfo> callback);

}
