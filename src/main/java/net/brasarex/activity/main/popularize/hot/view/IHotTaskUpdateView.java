/*
 * Receives the server's String reply after HotTaskUpdatePresenter's update succeeds.
 */
package net.brasarex.activity.main.popularize.hot.view;

import net.brasarex.framwork.MyBaseView;

/**
 * 热点任务更新订单View
 */
public interface IHotTaskUpdateView extends MyBaseView {

    void updateSucess(String result);


}
