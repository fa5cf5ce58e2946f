/*
 * Sends appeals on account tasks and replies to them. Both methods copy fields from the given bean
 * into a RedRequestBody and post it as JSON through NetAide's request service. The parsed reply,
 * of the same bean type, goes to the caller's callback. The bean must be non-null, since its
 * getters are called at once.
 */
package net.brasarex.activity.task.model;

import net.brasarex.bean.ComplaintBean;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.bean.ReplyAccountTaskAppealInfo;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;

import okhttp3.RequestBody;

import org.json.JSONArray;

public class PubComplaintModel implements IPubComplaintModel {
    @Override
    public void pubComplaint( ComplaintBean complaintBean, ResultCallback<ComplaintBean> complaintBeanResultCallback) {
        RedRequestBody redRequestBody =new RedRequestBody("SubmitAccountTaskAppeal");
        redRequestBody.put("accountTaskId",complaintBean.getAccountTaskId());
        // The pictures are added only when G.isListNullOrEmpty returns false, as a JSON array in
        // list order; otherwise complaintPicUrls is left out of the request.
        if(!G.isListNullOrEmpty(complaintBean.getComplaintPicUrls())){
            JSONArray array =new JSONArray();
            for(String str:complaintBean.getComplaintPicUrls()){
                array.put(str);
            }
            redRequestBody.put("complaintPicUrls",array);
        }
        // Unlike the pictures, reportFlag and complaintReason are put with no emptiness check.
        redRequestBody.put("reportFlag",complaintBean.isReportFlag());
        redRequestBody.put("complaintReason",complaintBean.getComplaintReason());

        RequestBody body = RequestBody.create(NetAide.JSON,redRequestBody.toString());

        NetAide.getRequestServes().post(redRequestBody.getV_name(),redRequestBody.getInterfacename(),body).enqueue(new RespWrapperCallback<ComplaintBean>(complaintBeanResultCallback));
    }

    @Override
    public void rePlayComplaint( ReplyAccountTaskAppealInfo complaintBean, ResultCallback<ReplyAccountTaskAppealInfo> complaintBeanResultCallback) {
        RedRequestBody redRequestBody =new RedRequestBody("ReplyAccountTaskAppeal");
        redRequestBody.put("accountTaskId",complaintBean.getAccountTaskId());
        // Reply pictures follow the same rule: they are copied in order into replyPicUrls only
        // when the list passes the G check.
        if(!G.isListNullOrEmpty(complaintBean.getReplyPicUrls())){
            JSONArray array =new JSONArray();
            for(String str:complaintBean.getReplyPicUrls()){
                array.put(str);
            }
            redRequestBody.put("replyPicUrls",array);
        }
        // The reply text is put with no emptiness check.
        redRequestBody.put("reply",complaintBean.getReply());

        RequestBody body = RequestBody.create(NetAide.JSON,redRequestBody.toString());

        NetAide.getRequestServes().post(redRequestBody.getV_name(),redRequestBody.getInterfacename(),body).enqueue(new RespWrapperCallback<ReplyAccountTaskAppealInfo>(complaintBeanResultCallback));
    }
}
