/*
 * Declares setOrderInfo, the view callback for SYD order detail data.
 */
package net.brasarex.activity.order.detail.view;

import net.brasarex.base.IBaseView;
import net.brasarex.bean.OrderInfo;

public interface IOrderDetailSYDView extends IBaseView{
    void setOrderInfo(OrderInfo orderInfo);
}
