/*
 * Receives the created order from HotTaskSendPresenter after a successful create request.
 */
package net.brasarex.activity.main.popularize.hot.view;

import net.brasarex.framwork.MyBaseView;
import net.brasarex.network.resp.bean.RespCreateOrder;

/**
 * 热点任务发单View
 */
public interface IHotTaskSendView extends MyBaseView {

    void createSucess(RespCreateOrder ord);


}
