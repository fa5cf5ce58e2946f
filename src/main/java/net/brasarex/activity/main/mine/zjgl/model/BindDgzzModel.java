/*
 * Builds and posts the two requests behind company-account binding. Each method wraps its
 * parameter in a ReqBean with an interface name, serializes it to JSON and enqueues a post through
 * NetAide. Result handling is left to RespWrapperCallback and the caller's callback.
 * bindCompanyCard sends the caller's DgzzBean as the parameter, while getBankConfig asks
 * GetDictionaryData for a single type code and receives a list of entries.
 */
package net.brasarex.activity.main.mine.zjgl.model;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.bean.DgzzBean;
import net.brasarex.bean.DictionaryDataInfoBean;
import net.brasarex.network.NetAide;
import net.brasarex.network.req.ReqBean;
import net.brasarex.network.req.bean.ReqGetDictionaryData;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;

import okhttp3.RequestBody;

public class BindDgzzModel implements IBindDgzzModel {
    @Override
    public void bindCompanyCard(DgzzBean dgzzBean, ResultCallback<DgzzBean> callback) {
        ReqBean<DgzzBean> reqBean = new ReqBean<>();
        reqBean.setInterfacename("BindCompanyAccount");
        reqBean.setParam(dgzzBean);

        RequestBody body = RequestBody.create(NetAide.JSON,reqBean.toString());

        NetAide.getRequestServes().
                post(reqBean.getV_name(), reqBean.getInterfacename(), body)
                .enqueue(new RespWrapperCallback<>(callback));
    }

    @Override
    public void getBankConfig(ResultCallback<List<DictionaryDataInfoBean>> callback) {
        ReqBean<ReqGetDictionaryData> reqBean = new ReqBean<>();
        reqBean.setInterfacename("GetDictionaryData");
        ReqGetDictionaryData param = new ReqGetDictionaryData();
        List<Integer> types = new ArrayList<>();
        // Only this one type code is requested. BindDgzzPresenter.getConfig reads local rows with
        // the same value 18, so the two must stay equal.
        types.add(18);// 获取银行配置
        param.setTypes(types);
        reqBean.setParam(param);

        RequestBody body = RequestBody.create(NetAide.JSON,reqBean.toString());

        NetAide.getRequestServes().
                post(reqBean.getV_name(), reqBean.getInterfacename(), body)
                .enqueue(new RespWrapperCallback<>(callback));
    }
}
