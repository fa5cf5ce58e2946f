/*
 * Sends a QueryAccountRebateInfo request to the server and reports the reply asynchronously
 * through the caller's callback.
 */
package net.brasarex.activity.main.mine.invation.getjl.model;

import net.brasarex.bean.QueryAccountRebateInfo;
import net.brasarex.bean.ResultAccountRebateInfo;
import net.brasarex.network.NetAide;
import net.brasarex.network.req.ReqBean;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;

import okhttp3.RequestBody;

public class RewardModel implements IRewardModel {
    @Override
    public void getFyInfo(QueryAccountRebateInfo info, ResultCallback<ResultAccountRebateInfo> callback) {
        ReqBean<QueryAccountRebateInfo> invationBeanReqBean=new ReqBean<>();
        invationBeanReqBean.setInterfacename("QueryAccountRebateInfo");
        invationBeanReqBean.setParam(info);
        // The request body is the ReqBean's string form, tagged with the NetAide.JSON media type.
        RequestBody requestBody=RequestBody.create(NetAide.JSON,invationBeanReqBean.toString());
        // getV_name() and the interface name select the endpoint; enqueue makes the call
        // asynchronous, and RespWrapperCallback passes the outcome on to callback.
        NetAide.getRequestServes().post(invationBeanReqBean.getV_name(),invationBeanReqBean.getInterfacename(),requestBody)
                .enqueue(new RespWrapperCallback<>(callback));
    }
}
