/*
 * Creates a pay-per-view share-article order. It wraps the request in a ReqBean, names the remote
 * interface, serialises the bean to a JSON body and posts it through NetAide. The caller only gets
 * the result through the listener.
 */
package net.brasarex.activity.main.popularize.hot.model;

import net.brasarex.network.NetAide;
import net.brasarex.network.req.ReqBean;
import net.brasarex.network.req.bean.ReqCreatePayPerViewsShareArticleOrder;
import net.brasarex.network.resp.bean.RespCreateOrder;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;

import okhttp3.RequestBody;

/**
 * 热点任务创建订单 model
 *
 */
public class HotTaskSendModel implements IHotTaskSendModel {
    @Override
    public void createPayPerViewsShare(ReqCreatePayPerViewsShareArticleOrder req, final ResultCallback<RespCreateOrder> listener) {
        ReqBean<ReqCreatePayPerViewsShareArticleOrder> reqBean = new ReqBean<ReqCreatePayPerViewsShareArticleOrder>();
        reqBean.setParam(req);
        reqBean.setInterfacename("CreatePayPerViewsShareArticleOrder");
        G.look("HotTaskSendModel="+reqBean.toString());
        RequestBody requestBody = RequestBody.create(NetAide.JSON, reqBean.toString());
        // getV_name and getInterfacename supply the path arguments of the post. The call is
        // queued, so this method returns before any response, and the listener is handed to
        // RespWrapperCallback.
        NetAide.getRequestServes().post(reqBean.getV_name(), reqBean.getInterfacename(), requestBody)
                .enqueue(new RespWrapperCallback<RespCreateOrder>(listener));
    }
}
