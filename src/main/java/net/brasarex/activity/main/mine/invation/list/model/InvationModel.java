/*
 * Sends a GetAccountInviteInfo request carrying the caller's paging, sort and account query, and
 * reports the reply asynchronously.
 */
package net.brasarex.activity.main.mine.invation.list.model;

import net.brasarex.bean.ResInvationBean;
import net.brasarex.bean.ResultInvationBean;
import net.brasarex.network.NetAide;
import net.brasarex.network.req.ReqBean;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;

import okhttp3.RequestBody;

public class InvationModel implements IInvationModel {
    @Override
    public void GetAccountInviteInfo(ResInvationBean resInvationBean, ResultCallback<ResultInvationBean> resultCallback) {
        ReqBean<ResInvationBean> invationBeanReqBean=new ReqBean<>();
        invationBeanReqBean.setInterfacename("GetAccountInviteInfo");
        // The query bean is sent as the param of a ReqBean, whose string form becomes the
        // NetAide.JSON request body.
        invationBeanReqBean.setParam(resInvationBean);
        RequestBody requestBody=RequestBody.create(NetAide.JSON,invationBeanReqBean.toString());
        // enqueue returns at once; RespWrapperCallback later hands success or failure to
        // resultCallback.
        NetAide.getRequestServes().post(invationBeanReqBean.getV_name(),invationBeanReqBean.getInterfacename(),requestBody)
                .enqueue(new RespWrapperCallback<>(resultCallback));
    }
}
