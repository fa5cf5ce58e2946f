/*
 * OrderDetailZDPresenter calls setOrderInfo after a load and delOrder after a successful delete.
 */
package net.brasarex.activity.order.detail.view;

import net.brasarex.base.IBaseView;
import net.brasarex.bean.OrderInfo;

public interface IOrderDetailZDView extends IBaseView{
    void setOrderInfo(OrderInfo orderInfo);
    void delOrder();
}
