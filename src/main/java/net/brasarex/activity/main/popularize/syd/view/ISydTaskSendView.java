/*
 * Callbacks the presenter invokes on success: one receives the newly created order, the other the
 * fetched order details.
 */
package net.brasarex.activity.main.popularize.syd.view;

import net.brasarex.framwork.MyBaseView;
import net.brasarex.network.resp.bean.RespCreateOrder;
import net.brasarex.network.resp.bean.RespGetSydOrderInfo;

public interface ISydTaskSendView extends MyBaseView {
    void createOrderSucess(RespCreateOrder order);
    void getOrderSucess(RespGetSydOrderInfo getTaskinfoById);
}
