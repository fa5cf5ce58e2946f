/*
 * Sends the account-task requests to the server: fetch, cancel, submit and resubmit proof, claim a
 * task, and fetch the related order. Every method follows the same path. It builds a
 * RedRequestBody named after a server interface and puts in the parameters. It serialises the body
 * to JSON with NetAide.JSON and posts it through NetAide.getRequestServes() using the body's
 * v_name and interface name. Then it enqueues the call. The class keeps no fields, and each method
 * returns before the reply arrives, which reaches the caller only through the RespWrapperCallback
 * wrapping its ResultCallback.
 */
package net.brasarex.activity.task.model;

import java.util.List;

import net.brasarex.bean.LiebianOrder;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.bean.TaskInfo;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;
import net.brasarex.utils.UserInfoSaver;

import okhttp3.RequestBody;

import org.json.JSONArray;

public class GetDetailTaskModel implements IGetDetailTaskModel {


    /**
     * Fetches one account task. The orderId is added only when id is 0. For example, id 0 with
     * orderId 55 sends accountTaskId 0 and orderId 55. Id 12 sends accountTaskId 12 and leaves
     * orderId out, whatever was passed.
     */
    @Override
    public void getDetailTask(long id, long orderId, ResultCallback<TaskInfo> taskInfoWrapperCallback) {
        RedRequestBody redRequestBody =new RedRequestBody("GetAccountTaskDetail");

        redRequestBody.put("accountTaskId",id);
        // dataOption is fixed at 7 here, as it is in getLiebianTask.
        redRequestBody.put("dataOption",7);
        if(id==0){
            redRequestBody.put("orderId",orderId);
        }
        RequestBody body = RequestBody.create(NetAide.JSON,redRequestBody.toString());

        NetAide.getRequestServes().post(redRequestBody.getV_name(),redRequestBody.getInterfacename(),body).enqueue(new RespWrapperCallback<TaskInfo>(taskInfoWrapperCallback));
    }

    /**
     * Sends only the accountTaskId to CancelAccountTask; the reply reaches the callback as a
     * TaskInfo.
     */
    @Override
    public void cancelTask(long id, ResultCallback<TaskInfo> taskInfoWrapperCallback) {
        RedRequestBody redRequestBody =new RedRequestBody("CancelAccountTask");
        redRequestBody.put("accountTaskId",id);

        RequestBody body = RequestBody.create(NetAide.JSON,redRequestBody.toString());

        NetAide.getRequestServes().post(redRequestBody.getV_name(),redRequestBody.getInterfacename(),body).enqueue(new RespWrapperCallback<TaskInfo>(taskInfoWrapperCallback));

    }

    /**
     * Each optional part is added only when its G check passes, so a skipped part is absent from
     * the JSON rather than sent empty. The picture URLs are copied in list order into a JSONArray
     * under finishTaskPicUrls, and submitUrl and remark go in as strings. For example, two URLs
     * with a null remark send accountTaskId and a two-entry finishTaskPicUrls, plus submitUrl only
     * if it too passes.
     */
    @Override
    public void submitAccountTask(long id, List<String> accountTaskPicUrlList, String submitUrl, String remark, ResultCallback<TaskInfo> taskInfoWrapperCallback) {
        RedRequestBody redRequestBody =new RedRequestBody("SubmitAccountTask");
        redRequestBody.put("accountTaskId",id);
        if(!G.isListNullOrEmpty(accountTaskPicUrlList)){
            JSONArray array =new JSONArray();
            for(String str:accountTaskPicUrlList){
                array.put(str);
            }
            redRequestBody.put("finishTaskPicUrls",array);
        }
        if(!G.isEmpty(submitUrl)){
            redRequestBody.put("submitUrl",submitUrl);
        }
        if(!G.isEmpty(remark)){
            redRequestBody.put("remark",remark);
        }

        RequestBody body = RequestBody.create(NetAide.JSON,redRequestBody.toString());

        NetAide.getRequestServes().post(redRequestBody.getV_name(),redRequestBody.getInterfacename(),body).enqueue(new RespWrapperCallback<TaskInfo>(taskInfoWrapperCallback));
    }

    /**
     * Builds exactly the same fields as submitAccountTask but posts to ReSubmitAccountTask, so a
     * field change must be made in both methods.
     */
    @Override
    public void resubmitAccountTask(long id, List<String> accountTaskPicUrlList, String submitUrl, String remark, ResultCallback<TaskInfo> taskInfoWrapperCallback) {
        RedRequestBody redRequestBody =new RedRequestBody("ReSubmitAccountTask");
        redRequestBody.put("accountTaskId",id);
        if(!G.isListNullOrEmpty(accountTaskPicUrlList)){
            JSONArray array =new JSONArray();
            for(String str:accountTaskPicUrlList){
                array.put(str);
            }
            redRequestBody.put("finishTaskPicUrls",array);
        }
        if(!G.isEmpty(submitUrl)){
            redRequestBody.put("submitUrl",submitUrl);
        }
        if(!G.isEmpty(remark)){
            redRequestBody.put("remark",remark);
        }

        RequestBody body = RequestBody.create(NetAide.JSON,redRequestBody.toString());

        NetAide.getRequestServes().post(redRequestBody.getV_name(),redRequestBody.getInterfacename(),body).enqueue(new RespWrapperCallback<TaskInfo>(taskInfoWrapperCallback));

    }

    /**
     * The defineId argument is sent under the accountTaskId key.
     */
    @Override
    public void claimAppointTask(long defineId, ResultCallback<TaskInfo> taskInfoWrapperCallback) {
        RedRequestBody redRequestBody =new RedRequestBody("ClaimAppointTask");
        redRequestBody.put("accountTaskId",defineId);

        RequestBody body = RequestBody.create(NetAide.JSON,redRequestBody.toString());

        NetAide.getRequestServes().post(redRequestBody.getV_name(),redRequestBody.getInterfacename(),body).enqueue(new RespWrapperCallback<TaskInfo>(taskInfoWrapperCallback));
    }

    /**
     * directionType chooses the parameters for CreateAccountTask. Exactly 1 sends only
     * sharedStoreId, taken from scanTakStoreId. Any other value sends orderId and defineId and
     * drops scanTakStoreId. For example, directionType 2 with orderId 9 and redPacketDefineId 4
     * sends orderId 9 and defineId 4.
     */
    @Override
    public void claimNoZhidingAppointTask(int directionType, long orderId, long redPacketDefineId, long scanTakStoreId, ResultCallback<TaskInfo> taskInfoWrapperCallback) {
        RedRequestBody redRequestBody =new RedRequestBody("CreateAccountTask");
        if(directionType==1){
            redRequestBody.put("sharedStoreId",scanTakStoreId);
        }else{
            redRequestBody.put("orderId",orderId);
            redRequestBody.put("defineId",redPacketDefineId);
        }
        RequestBody body = RequestBody.create(NetAide.JSON,redRequestBody.toString());

        NetAide.getRequestServes().post(redRequestBody.getV_name(),redRequestBody.getInterfacename(),body).enqueue(new RespWrapperCallback<TaskInfo>(taskInfoWrapperCallback));

    }


    @Override
    public void getLiebianTask(long accountTaskId, long liebianOrderId, ResultCallback<LiebianOrder> taskInfoWrapperCallback) {
        RedRequestBody redRequestBody =new RedRequestBody("GetOrderInfoDetail");
        redRequestBody.put("taskId",accountTaskId);
        // accountId is included only when a saved user is present; without one the request still
        // goes out, just without that key.
        if(UserInfoSaver.getUserInfo()!=null){
            redRequestBody.put("accountId",UserInfoSaver.getUserInfo().getAccountId());
        }
        redRequestBody.put("dataOption",7);
        redRequestBody.put("orderId",liebianOrderId);

        RequestBody body = RequestBody.create(NetAide.JSON,redRequestBody.toString());
        // Unlike the other methods here, the reply is parsed as a LiebianOrder, not a TaskInfo.
        NetAide.getRequestServes().post(redRequestBody.getV_name(),redRequestBody.getInterfacename(),body).enqueue(new RespWrapperCallback<LiebianOrder>(taskInfoWrapperCallback));

    }
}
