/*
 * Declares the asynchronous modify-order contract used by HotTaskUpdatePresenter, which reports
 * the outcome as a String through the listener.
 */
package net.brasarex.activity.main.popularize.hot.model;

import net.brasarex.network.req.bean.ReqModifyPayPerViewsShareArticleOrder;
import net.brasarex.network.resp.bean.ResultCallback;

/**
 * 热点任务修改订单 model
 *
 */
public interface IHotTaskUpdateModel {
    void updateHotTask(ReqModifyPayPerViewsShareArticleOrder req, ResultCallback<String> listener);
}
