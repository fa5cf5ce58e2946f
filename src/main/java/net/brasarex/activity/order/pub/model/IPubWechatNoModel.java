/*
 * Asynchronous contract for publishing to a WeChat official account: create the order, read its
 * details and resource list, and update it. Each call reports its result through the given
 * ResultCallback.
 */
package net.brasarex.activity.order.pub.model;

import java.util.ArrayList;

import net.brasarex.bean.OrderInfo;
import net.brasarex.network.resp.bean.RespCreateOrder;
import net.brasarex.network.resp.bean.RespQuerySelectedRes;
import net.brasarex.network.resp.bean.ResultCallback;

/**
 * 发公众号接口类
 */
public interface IPubWechatNoModel {
    /**
     * 发布公众号接口
     */
    void createPubWechatNo(OrderInfo orderInfo, ResultCallback<RespCreateOrder> callback);

    /**
     * Looks up an existing order by the data in orderInfo.
     */
    void getOrderDetail(OrderInfo orderInfo, ResultCallback<OrderInfo> callback);

    void getAccountResourcesDetail(OrderInfo orderInfo, ResultCallback<ArrayList<RespQuerySelectedRes>> callback);

    void upadteOrder(OrderInfo orderInfo, ResultCallback<OrderInfo> callback);

}
