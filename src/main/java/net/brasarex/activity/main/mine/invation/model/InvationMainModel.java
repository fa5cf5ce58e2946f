/*
 * Wraps the request in an envelope that names the remote interface, posts it through the shared
 * network service, and enqueues the call so the caller's callback fires through a response wrapper
 * once the reply arrives.
 */
package net.brasarex.activity.main.mine.invation.model;

import net.brasarex.bean.ResInvationBean;
import net.brasarex.bean.ResultInvationBean;
import net.brasarex.network.NetAide;
import net.brasarex.network.req.ReqBean;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;

import okhttp3.RequestBody;

public class InvationMainModel implements IInvationMainModel {
    @Override
    public void GetAccountInviteInfo(ResInvationBean req, ResultCallback<ResultInvationBean> callback) {
        ReqBean<ResInvationBean> reqBean = new ReqBean<>();
        reqBean.setInterfacename("GetAccountInviteInfo");
        reqBean.setParam(req);
        // The envelope's string form is sent as a body of NetAide.JSON media type, so the
        // interface name and param must be set before this line.
        RequestBody body = RequestBody.create(NetAide.JSON, reqBean.toString());
        NetAide.getRequestServes().post(reqBean.getV_name(),
                reqBean.getInterfacename(),
                body).enqueue(new RespWrapperCallback<>(callback));
    }
}
