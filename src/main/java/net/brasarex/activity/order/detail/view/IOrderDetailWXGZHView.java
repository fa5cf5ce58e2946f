/*
 * Declares setOrderInfo, through which this detail screen receives a loaded OrderInfo.
 */
package net.brasarex.activity.order.detail.view;

import net.brasarex.base.IBaseView;
import net.brasarex.bean.OrderInfo;

/**
 * Description: 微信公众号详情view
 */
public interface IOrderDetailWXGZHView extends IBaseView{
    void setOrderInfo(OrderInfo orderInfo);
}
