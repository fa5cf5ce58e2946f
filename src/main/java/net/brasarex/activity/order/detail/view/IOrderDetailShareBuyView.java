/*
 * Declares setOrderInfo, through which the share-buy detail screen receives a loaded OrderInfo.
 */
package net.brasarex.activity.order.detail.view;

import net.brasarex.base.IBaseView;
import net.brasarex.bean.OrderInfo;

/**
 * Description: 分享购详情页面view
 */
public interface IOrderDetailShareBuyView extends IBaseView {
    void setOrderInfo(OrderInfo orderInfo);
}
