package net.brasarex.activity;

import net.brasarex.bean.RedRequestBody;
import net.brasarex.network.NetAide;
import net.brasarex.network.req.bean.ReqCreateAccountTask;
import net.brasarex.network.resp.bean.RespCreateAccountTask;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;

import okhttp3.RequestBody;

/**
 * 扫一得任务：领取（CreateAccountTask），返回账户任务 id 和分到的红包金额。
 */
public class ScanGetTaskInfoModel {

    public static void postScanTake(ReqCreateAccountTask req, ResultCallback<RespCreateAccountTask> callback) {
        RedRequestBody redRequestBody = new RedRequestBody("CreateAccountTask");
        if (req.getSharedStoreId() != null) {
            redRequestBody.put("sharedStoreId", req.getSharedStoreId());
        }
        redRequestBody.put("orderId", req.getOrderId());
        redRequestBody.put("defineId", req.getDefineId());
        RequestBody body = RequestBody.create(NetAide.JSON, redRequestBody.toString());
        NetAide.getRequestServes().post(redRequestBody.getV_name(), redRequestBody.getInterfacename(), body)
                .enqueue(new RespWrapperCallback<RespCreateAccountTask>(callback));
    }
}
