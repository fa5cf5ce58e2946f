/*
 * Sends two requests to the app's own server. Each is a JSON body posted through NetAide's request
 * service, and RespWrapperCallback routes the result into the caller's ResultCallback.
 * GetSpecialSiteDetail asks for one site by siteId. finishPinduoduoTask posts the
 * CreatePDDAccountTask request in the same form GetDuoduoModel uses.
 */
package net.brasarex.activity.pinduoduo.model;

import net.brasarex.bean.PinduoduoShareInfoBean;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.bean.RequestPinduoduoShareInfoBean;
import net.brasarex.bean.TopicDetailInfoBean;
import net.brasarex.network.NetAide;
import net.brasarex.network.req.ReqBean;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;

import okhttp3.RequestBody;

public class GetTopicModel implements IGetTopicModel {
    @Override
    public void GetSpecialSiteDetail(Long siteId, ResultCallback<TopicDetailInfoBean> callBack) {
        RedRequestBody redRequestBody = new RedRequestBody("GetSpecialSiteDetail");
        // siteId is the only parameter of this request, and it is put as the Long passed in.
        redRequestBody.put("siteId", siteId);
        okhttp3.RequestBody reqjsonBody = okhttp3.RequestBody.create(NetAide.JSON, redRequestBody.toString());
        NetAide.getRequestServes()
                .post(redRequestBody.getV_name(),
                        redRequestBody.getInterfacename(), reqjsonBody)
                .enqueue(new RespWrapperCallback(callBack));
    }

    @Override
    public void finishPinduoduoTask(RequestPinduoduoShareInfoBean bean, ResultCallback<PinduoduoShareInfoBean> callBack) {
        ReqBean<RequestPinduoduoShareInfoBean> reqBean = new ReqBean();
        reqBean.setInterfacename("CreatePDDAccountTask");
        reqBean.setParam(bean);
        okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(NetAide.JSON, reqBean.toString());
        NetAide.getRequestServes()
                .post(reqBean.getV_name(), reqBean.getInterfacename(), requestBody)
                .enqueue(new RespWrapperCallback(callBack));
    }
}
