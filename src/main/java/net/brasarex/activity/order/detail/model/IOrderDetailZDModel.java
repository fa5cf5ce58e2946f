/*
 * Contract for fetching and deleting an order given its OrderInfo, with results delivered through
 * the supplied ResultCallback.
 */
package net.brasarex.activity.order.detail.model;

import net.brasarex.bean.OrderInfo;
import net.brasarex.network.resp.bean.ResultCallback;

public interface IOrderDetailZDModel {
    void getOrderDetail(OrderInfo info, ResultCallback<OrderInfo> callback);

    void delOrder(OrderInfo info, ResultCallback<OrderInfo> callback);
}
