/*
 * Posts QueryPartnerNotice and ReadPartnerNotice requests through NetAide. Each method wraps the
 * caller's bean in a ReqBean carrying the interface name, serialises it with toString into a JSON
 * RequestBody, and posts it under the bean's v_name and interface name. The result reaches the
 * callback through RespWrapperCallback, as a list of RespQueryPartnerNotice or as a String.
 */
package net.brasarex.activity.ddj.mine.model;

import java.util.List;

import net.brasarex.network.NetAide;
import net.brasarex.network.req.ReqBean;
import net.brasarex.network.req.bean.ReqQueryPartnerNotice;
import net.brasarex.network.req.bean.ReqReadPartnerNotice;
import net.brasarex.network.resp.bean.RespQueryPartnerNotice;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;

import okhttp3.RequestBody;

public class HbggModel implements IHbggModel {
    @Override
    public void QueryPartnerNotice(ReqQueryPartnerNotice bean, ResultCallback<List<RespQueryPartnerNotice>> callback) {
        ReqBean<ReqQueryPartnerNotice> reqBean = new ReqBean<>();
        reqBean.setInterfacename("QueryPartnerNotice");
        reqBean.setParam(bean);
        RequestBody body = RequestBody.create(NetAide.JSON, reqBean.toString());
        NetAide.getRequestServes().post(reqBean.getV_name(), reqBean.getInterfacename(), body)
                .enqueue(new RespWrapperCallback<List<RespQueryPartnerNotice>>(callback));
    }

    @Override
    public void ReadPartnerNotice(ReqReadPartnerNotice bean, ResultCallback<String> callback) {
        ReqBean<ReqReadPartnerNotice> reqBean = new ReqBean<>();
        reqBean.setInterfacename("ReadPartnerNotice");
        reqBean.setParam(bean);
        RequestBody body = RequestBody.create(NetAide.JSON, reqBean.toString());
        // Typed as String, so the reply is passed on as a plain string rather than a bean.
        NetAide.getRequestServes().post(reqBean.getV_name(), reqBean.getInterfacename(), body)
                .enqueue(new RespWrapperCallback<String>(callback));
    }
}
