/*
 * Receives the OrderInfo loaded for the DDC order detail screen.
 */
package net.brasarex.activity.order.detail.view;

import net.brasarex.base.IBaseView;
import net.brasarex.bean.OrderInfo;

public interface IOrderDetailDDCView extends IBaseView{
    void setOrderInfo(OrderInfo orderInfo);
}
