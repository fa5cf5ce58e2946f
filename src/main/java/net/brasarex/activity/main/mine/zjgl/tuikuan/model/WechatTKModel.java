/*
 * Fetches account settings and sends a refund request through NetAide. The refund goes to the
 * TopspeedRefundConsumerAccount interface rather than the ApplyRefundConsumerAccount interface
 * used by the other two models. Each method builds a RedRequestBody, serializes it as JSON and
 * posts it under the body's version and interface names. It then enqueues the call so the outcome
 * reaches the callback asynchronously through RespWrapperCallback.
 */
package net.brasarex.activity.main.mine.zjgl.tuikuan.model;

import java.math.BigDecimal;

import net.brasarex.bean.AccountSettingDataBean;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.bean.ResTixianBean;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;

import okhttp3.RequestBody;

public class WechatTKModel implements IWechatTKModel {


    @Override
    public void getAccountSettingData(ResultCallback<AccountSettingDataBean> callback) {
        RedRequestBody redRequestBody = new RedRequestBody("GetAccountSettingData");

        RequestBody requestBody = RequestBody.create(NetAide.JSON, redRequestBody.toString());
        NetAide.getRequestServes().post(redRequestBody.getV_name(), redRequestBody.getInterfacename(), requestBody)
                .enqueue(new RespWrapperCallback<>(callback));
    }

    @Override
    public void applyWechatTuikuan(ResTixianBean bean, ResultCallback<ResTixianBean> callback) {
        RedRequestBody redRequestBody = new RedRequestBody("TopspeedRefundConsumerAccount");
        redRequestBody.put("takeOutMode", bean.getTakeOutMode());
        // The amount passes through String.valueOf, so a float such as 2.3 is sent as the decimal
        // 2.3 and not its binary expansion.
        redRequestBody.put("refundAmt", new BigDecimal(String.valueOf(bean.getRefundAmt())));

        RequestBody requestBody = RequestBody.create(NetAide.JSON, redRequestBody.toString());
        NetAide.getRequestServes().post(redRequestBody.getV_name(), redRequestBody.getInterfacename(), requestBody)
                .enqueue(new RespWrapperCallback<>(callback));
    }
}
