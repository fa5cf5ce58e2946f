/*
 * Contract that SydTaskSendPresenter calls for two asynchronous order requests: one creates an
 * order and one fetches an order's details. Each answers through a ResultCallback instead of a
 * return value.
 */
package net.brasarex.activity.main.popularize.syd.model;

import net.brasarex.network.req.bean.ReqCreateScanTakeOrder;
import net.brasarex.network.req.bean.ReqOrderId;
import net.brasarex.network.resp.bean.RespCreateOrder;
import net.brasarex.network.resp.bean.RespGetSydOrderInfo;
import net.brasarex.network.resp.bean.ResultCallback;

public interface ISydTaskSendModel {

    void createSydOrder(final ReqCreateScanTakeOrder reqBaseCreateZfrcTask, final ResultCallback<RespCreateOrder> iNetCallback);

    void getSydOrderInfo(final ReqOrderId reqOrderId, final ResultCallback<RespGetSydOrderInfo> iNetCallback);
}
