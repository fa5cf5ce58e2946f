/*
 * Declares the asynchronous create-order contract that HotTaskSendPresenter calls; implementations
 * report the created order or a failure through the listener.
 */
package net.brasarex.activity.main.popularize.hot.model;

import net.brasarex.network.req.bean.ReqCreatePayPerViewsShareArticleOrder;
import net.brasarex.network.resp.bean.RespCreateOrder;
import net.brasarex.network.resp.bean.ResultCallback;

/**
 * 热点任务创建订单 model
 *
 */
public interface IHotTaskSendModel {
    void createPayPerViewsShare(ReqCreatePayPerViewsShareArticleOrder req, ResultCallback<RespCreateOrder> listener);
}
