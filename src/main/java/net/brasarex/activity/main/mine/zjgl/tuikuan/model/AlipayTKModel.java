/*
 * Sends two requests through NetAide: one fetches account settings, and the other applies for a
 * refund with the mode and amount taken from the bean. Each method builds a RedRequestBody with an
 * interface name and serializes it to a JSON body. It then posts the body under the body's version
 * and interface names and enqueues the call. The result therefore reaches the callback
 * asynchronously, wrapped by RespWrapperCallback.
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

public class AlipayTKModel implements IAlipayTKModel {

    @Override
    public void getAccountSettingData(ResultCallback<AccountSettingDataBean> callback) {
        RedRequestBody redRequestBody = new RedRequestBody("GetAccountSettingData");

        RequestBody requestBody = RequestBody.create(NetAide.JSON, redRequestBody.toString());
        NetAide.getRequestServes().post(redRequestBody.getV_name(), redRequestBody.getInterfacename(), requestBody)
                .enqueue(new RespWrapperCallback<>(callback));
    }

    @Override
    public void applyAlipayTuikuan(ResTixianBean bean, ResultCallback<ResTixianBean> callback) {
        RedRequestBody redRequestBody = new RedRequestBody("ApplyRefundConsumerAccount");
        redRequestBody.put("takeOutMode", bean.getTakeOutMode());
        // The float goes through String.valueOf, so 2.3 is sent as 2.3 rather than the long binary
        // expansion that new BigDecimal(2.3f) would carry.
        redRequestBody.put("refundAmt", new BigDecimal(String.valueOf(bean.getRefundAmt())));

        RequestBody requestBody = RequestBody.create(NetAide.JSON, redRequestBody.toString());
        NetAide.getRequestServes().post(redRequestBody.getV_name(), redRequestBody.getInterfacename(), requestBody)
                .enqueue(new RespWrapperCallback<>(callback));
    }
}
