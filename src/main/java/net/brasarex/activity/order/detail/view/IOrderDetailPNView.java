/*
 * Declares setOrderInfo, the view callback for PN order detail data.
 */
package net.brasarex.activity.order.detail.view;

import net.brasarex.base.IBaseView;
import net.brasarex.bean.OrderInfo;

public interface IOrderDetailPNView extends IBaseView{
    void setOrderInfo(OrderInfo orderInfo);
}
