/*
 * Sends the two push-related requests to the server. Each method wraps its argument in a ReqBean
 * tagged with an interface name, uses the bean's toString output as the request body under the
 * NetAide.JSON media type, and posts it under the bean's v_name and interface name. The calls are
 * enqueued, so the methods return at once and the outcome arrives later through a
 * RespWrapperCallback that wraps the caller's ResultCallback.
 */
package net.brasarex.utils.model;

import net.brasarex.bean.BindPushInfo;
import net.brasarex.bean.ResJpushDetail;
import net.brasarex.bean.ResultJpushDetail;
import net.brasarex.network.NetAide;
import net.brasarex.network.req.ReqBean;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;

import okhttp3.RequestBody;

public class JpushModel implements IJpushModel {
    /**
     * 绑定极光推送id
     *
     * @param bindPushInfo     参数
     * @param resultCallback 返回
     */
    @Override
    public void bindJpushInfo(BindPushInfo bindPushInfo, ResultCallback<String> resultCallback) {
        ReqBean reqBean = new ReqBean();
        // The interface name selects the server operation and is read back on the post call, so it
        // must be set before that call.
        reqBean.setInterfacename("BindAccountJGPushId");
        reqBean.setParam(bindPushInfo);
        RequestBody body = RequestBody.create(NetAide.JSON, reqBean.toString());
        NetAide.getRequestServes().post(reqBean.getV_name(), reqBean.getInterfacename(), body).enqueue(new RespWrapperCallback<>(resultCallback));
    }

    /**
     * 通知详细内容
     *
     * @param resJpushDetail  参数
     * @param resultCallback 返回
     */
    @Override
    public void getJpushDetail(ResJpushDetail resJpushDetail, ResultCallback<ResultJpushDetail> resultCallback) {
        ReqBean reqBean = new ReqBean();
        reqBean.setInterfacename("GetAccountPushMsgInfo");
        reqBean.setParam(resJpushDetail);
        RequestBody body = RequestBody.create(NetAide.JSON, reqBean.toString());
        NetAide.getRequestServes().post(reqBean.getV_name(), reqBean.getInterfacename(), body).enqueue(new RespWrapperCallback<>(resultCallback));
    }
}
