/*
 * Implements both fetches the same way: the parameters are wrapped in a ReqBean tagged with a
 * server interface name and serialised into a JSON request body. The body is posted asynchronously
 * through NetAide's request service, and the outcome reaches the caller's ResultCallback through
 * RespWrapperCallback. Neither method blocks or returns data; the callback is the only channel for
 * a result or a failure.
 */
package net.brasarex.activity.main.mine.zjgl.zh.model;

import java.util.List;

import net.brasarex.bean.AccountOutInInfo;
import net.brasarex.bean.DictionaryDataInfoBean;
import net.brasarex.bean.ReqDicDataBean;
import net.brasarex.bean.ResZhDetail;
import net.brasarex.network.NetAide;
import net.brasarex.network.req.ReqBean;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;

import okhttp3.RequestBody;

public class ZHDetailsModel implements IZHDetailsModel {
    @Override
    public void getZhDetails(ResZhDetail params, ResultCallback<List<AccountOutInInfo>> callback) {
        ReqBean<ResZhDetail> reqBean = new ReqBean<>();
        reqBean.setInterfacename("QueryAccountInOutDetail");
        reqBean.setParam(params);
        // The body is whatever reqBean.toString() produces, so its JSON form depends on ReqBean's
        // toString. The interface name is also passed to post() on its own, together with the
        // bean's v_name.
        RequestBody body = RequestBody.create(NetAide.JSON, reqBean.toString());
        NetAide.getRequestServes().post(reqBean.getV_name(), reqBean.getInterfacename(), body) .enqueue(new RespWrapperCallback<>(callback));
    }

    @Override
    public void getLevelDic(ReqDicDataBean params, ResultCallback<List<DictionaryDataInfoBean>> callback) {
        ReqBean<ReqDicDataBean> reqBean = new ReqBean<>();
        reqBean.setInterfacename("GetDictionaryData");
        reqBean.setParam(params);
        RequestBody body = RequestBody.create(NetAide.JSON, reqBean.toString());
        NetAide.getRequestServes().post(reqBean.getV_name(), reqBean.getInterfacename(), body).enqueue(new RespWrapperCallback<>(callback));
    }
}
