/*
 * Sends the fans-team list query to the server asynchronously and hands the parsed result or
 * failure to the caller's callback.
 */
package net.brasarex.activity.fansteam.model;

import net.brasarex.bean.FansTeamInfoBean;
import net.brasarex.bean.ResqFans;
import net.brasarex.network.NetAide;
import net.brasarex.network.req.ReqBean;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;

import okhttp3.RequestBody;

/**
 * 顾客
 */
public class FansModel implements IFansModel {
    @Override
    public void getFansList(ResqFans ResqFans, ResultCallback<FansTeamInfoBean> callback) {
        // The request is tagged with the GetFansTeam interface name, serialized through toString
        // into a JSON body and posted under the bean's version name and interface name; enqueue
        // returns at once and RespWrapperCallback relays the outcome to callback.
        ReqBean<ResqFans> reqBean= new ReqBean<>();
        reqBean.setInterfacename("GetFansTeam");
        reqBean.setParam(ResqFans);
        RequestBody body = RequestBody.create(NetAide.JSON, reqBean.toString());
        NetAide.getRequestServes().post(reqBean.getV_name(),
                reqBean.getInterfacename(), body)
                .enqueue(new RespWrapperCallback<FansTeamInfoBean>(callback));
    }


}
