/*
 * Sends a modify request for an existing pay-per-view share-article order. It follows the same
 * ReqBean, JSON body and NetAide post path as order creation, but the response reaches the
 * listener typed as a plain String.
 */
package net.brasarex.activity.main.popularize.hot.model;

import net.brasarex.network.NetAide;
import net.brasarex.network.req.ReqBean;
import net.brasarex.network.req.bean.ReqModifyPayPerViewsShareArticleOrder;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;

import okhttp3.RequestBody;

/**
 * 热点任务修改订单 model
 *
 */
public class HotTaskUpdateModel implements IHotTaskUpdateModel{
    @Override
    public void updateHotTask(ReqModifyPayPerViewsShareArticleOrder req,
                              ResultCallback<String> listener) {
        ReqBean<ReqModifyPayPerViewsShareArticleOrder> reqBean = new ReqBean<ReqModifyPayPerViewsShareArticleOrder>();
        reqBean.setParam(req);
        // This name selects the remote modify interface and is read back through getInterfacename
        // when posting.
        reqBean.setInterfacename("ModifyPayPerViewsShareArticleOrder");
        RequestBody requestBody = RequestBody.create(NetAide.JSON, reqBean.toString());
        NetAide.getRequestServes().post(reqBean.getV_name(), reqBean.getInterfacename(), requestBody)
                .enqueue(new RespWrapperCallback<String>(listener));
    }
}
