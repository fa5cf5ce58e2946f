/*
 * View contract that a presenter fills with chosen resources and existing order details. It
 * declares no create callback, so updateSuccess is the only completion it reports.
 */
package net.brasarex.activity.order.pub.view;

import java.util.ArrayList;

import net.brasarex.base.IBaseView;
import net.brasarex.bean.OrderInfo;
import net.brasarex.network.resp.bean.RespQuerySelectedRes;

/**
 * Description : 发布页面的指定类型
 */

public interface IPubZhidingView extends IBaseView{
    void setOrderResource(ArrayList<RespQuerySelectedRes> respQuerySelectedResources);

    void setOrderInfo(OrderInfo orderInfo);
    void updateSuccess();
}
