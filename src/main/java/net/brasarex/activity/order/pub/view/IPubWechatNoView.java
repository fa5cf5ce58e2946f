/*
 * View contract that a presenter fills with the chosen resources and existing order details. It
 * then reports the outcome: createSuccess carries the server's new-order response, and
 * updateSuccess carries nothing.
 */
package net.brasarex.activity.order.pub.view;

import java.util.ArrayList;

import net.brasarex.base.IBaseView;
import net.brasarex.bean.OrderInfo;
import net.brasarex.network.resp.bean.RespCreateOrder;
import net.brasarex.network.resp.bean.RespQuerySelectedRes;

/**
 * Description : 发布微信
 */

public interface IPubWechatNoView extends IBaseView {
    void setOrderResource(ArrayList<RespQuerySelectedRes> resources);
    void setOrderInfo(OrderInfo info);
    void createSuccess(RespCreateOrder order);
    void updateSuccess();
}
