/*
 * Declares setOrderInfo, the callback through which this detail screen receives an OrderInfo.
 */
package net.brasarex.activity.order.detail.view;

import net.brasarex.base.IBaseView;
import net.brasarex.bean.OrderInfo;

/**
 * Description: 直播详情页面view
 */
public interface IOrderDetailLiveView extends IBaseView{
    void setOrderInfo(OrderInfo orderInfo);
}
