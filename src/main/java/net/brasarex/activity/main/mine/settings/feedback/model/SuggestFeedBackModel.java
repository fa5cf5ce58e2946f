/*
 * Sends the feedback chat requests over the shared network service. Each method fills a request
 * object naming a remote interface, serializes it to JSON with toString, and posts it
 * asynchronously. RespWrapperCallback then parses the reply and passes the result or the failure
 * to the caller's callback.
 */
package net.brasarex.activity.main.mine.settings.feedback.model;

import java.util.List;

import net.brasarex.bean.RedRequestBody;
import net.brasarex.bean.SuggestinfoBean;
import net.brasarex.network.NetAide;
import net.brasarex.network.req.ReqBean;
import net.brasarex.network.resp.bean.RespWrapper;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;

import okhttp3.RequestBody;
import retrofit2.Call;

public class SuggestFeedBackModel implements ISuggestFeedBackModel {

    @Override
    public void getMessageList(int page, ResultCallback<List<SuggestinfoBean>> callback) {
        RedRequestBody requestBody=new RedRequestBody("QueryUserCustomerSvrTalkRec");
        requestBody.setPageIndex(page);
        // Mode 1 and direction 2 are sent as given, alongside the page index passed through
        // unchanged.
        requestBody.setMode(1);
        requestBody.setDirection(2);
        RequestBody body=RequestBody.create(NetAide.JSON,requestBody.toString());
        Call<String> call= NetAide.getRequestServes()
                .post(requestBody.getV_name(),requestBody.getInterfacename(),body);
        call.enqueue(new RespWrapperCallback<List<SuggestinfoBean>>(callback));
    }

    @Override
    public void sendMessage(List<SuggestinfoBean> data, ResultCallback<SuggestinfoBean> callback) {
        ReqBean reqBean=new ReqBean();
        reqBean.setInterfacename("SubmitUserTalkRec");
        // The whole list goes out as the parameter of one request, so several pictures are
        // submitted together.
        reqBean.setParam(data);
        RequestBody body=RequestBody.create(NetAide.JSON,reqBean.toString());
        Call<String> call= NetAide.getRequestServes()
                .post(reqBean.getV_name(),reqBean.getInterfacename(),body);
        call.enqueue(new RespWrapperCallback<SuggestinfoBean>(callback));
    }
}
