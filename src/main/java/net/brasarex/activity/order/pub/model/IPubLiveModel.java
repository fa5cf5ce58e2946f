/*
 * Asynchronous contract for the live-broadcast order model: fetch the live-way dictionary entries,
 * create an order, read its details and resources, and update it. Every result comes back through
 * a ResultCallback rather than as a return value.
 */
package net.brasarex.activity.order.pub.model;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.bean.DictionaryDataInfoBean;
import net.brasarex.bean.OrderInfo;
import net.brasarex.network.resp.bean.RespCreateOrder;
import net.brasarex.network.resp.bean.RespQuerySelectedRes;
import net.brasarex.network.resp.bean.ResultCallback;

public interface IPubLiveModel {
    /**
     * The callback receives the live-way options as dictionary entries.
     */
    void getLiveWay(ResultCallback<List<DictionaryDataInfoBean>> callback);

    void createLiveOrder(OrderInfo orderInfo, ResultCallback<RespCreateOrder> callback);

    void getOrderDetail(OrderInfo orderInfo, ResultCallback<OrderInfo> callback);

    void getAccountResourcesDetail(OrderInfo orderInfo, ResultCallback<ArrayList<RespQuerySelectedRes>> callback);

    void upadteOrder(OrderInfo orderInfo, ResultCallback<OrderInfo> callback);

}
