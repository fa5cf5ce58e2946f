/*
 * Its only added callback receives the RespCreateOrder once RedPacketPresenter.createSyd succeeds.
 */
package net.brasarex.activity.order.detail.view;

import net.brasarex.base.IBaseView;
import net.brasarex.network.resp.bean.RespCreateOrder;

public interface IRedPacketView extends IBaseView {
    void createSuccess(RespCreateOrder data);
}
