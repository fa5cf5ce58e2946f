/*
 * View callbacks a presenter calls when a confirmed order is created, passing the server's
 * response, or updated.
 */
package net.brasarex.activity.order.pub.view;

import net.brasarex.base.IBaseView;
import net.brasarex.network.resp.bean.RespCreateOrder;

/**
 * Description : 确认发布指定接口
 */

public interface IConfirmZhidingView extends IBaseView {
    void createSuccess(RespCreateOrder respCreateOrder);
    void updateSuccess();
}
