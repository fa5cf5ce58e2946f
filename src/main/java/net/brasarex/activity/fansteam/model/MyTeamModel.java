/*
 * Posts the team list query asynchronously; it builds the same GetFansTeam request as FansModel,
 * so both screens read one server interface.
 */
package net.brasarex.activity.fansteam.model;

import net.brasarex.bean.FansTeamInfoBean;
import net.brasarex.bean.ResqFans;
import net.brasarex.network.NetAide;
import net.brasarex.network.req.ReqBean;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;

import okhttp3.RequestBody;

public class MyTeamModel implements IMyTeamModel {

    @Override
    public void getFansList(ResqFans ResqFans, ResultCallback<FansTeamInfoBean> callback) {
        // The parameter bean becomes the request param; the outcome reaches callback through
        // RespWrapperCallback after enqueue has returned.
        ReqBean<ResqFans> reqBean= new ReqBean<>();
        reqBean.setInterfacename("GetFansTeam");
        reqBean.setParam(ResqFans);
        RequestBody body = RequestBody.create(NetAide.JSON, reqBean.toString());
        NetAide.getRequestServes().post(reqBean.getV_name(),
                reqBean.getInterfacename(), body)
                .enqueue(new RespWrapperCallback<FansTeamInfoBean>(callback));
    }

}
