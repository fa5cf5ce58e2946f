/*
 * Fetches account settings and applies for a refund through NetAide, using the same interface
 * names and request layout as AlipayTKModel. Each method turns a RedRequestBody into a JSON
 * request body and posts it under that body's version and interface names. It enqueues the call so
 * the ResultCallback is reached asynchronously through RespWrapperCallback, never as a return
 * value.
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

public class BankTKModel implements IBankTKModel {


    @Override
    public void getAccountSettingData(ResultCallback<AccountSettingDataBean> callback) {
        RedRequestBody redRequestBody = new RedRequestBody("GetAccountSettingData");

        RequestBody requestBody = RequestBody.create(NetAide.JSON, redRequestBody.toString());
        NetAide.getRequestServes().post(redRequestBody.getV_name(), redRequestBody.getInterfacename(), requestBody)
                .enqueue(new RespWrapperCallback<>(callback));
    }

    @Override
    public void applyBankTuikuan(ResTixianBean bean, ResultCallback<ResTixianBean> callback) {
        RedRequestBody redRequestBody = new RedRequestBody("ApplyRefundConsumerAccount");
        redRequestBody.put("takeOutMode", bean.getTakeOutMode());
        // Converting through the float's string form keeps the decimal as it prints. For example,
        // 2.3 stays 2.3 and does not become its binary expansion.
        redRequestBody.put("refundAmt", new BigDecimal(String.valueOf(bean.getRefundAmt())));

        RequestBody requestBody = RequestBody.create(NetAide.JSON, redRequestBody.toString());
        NetAide.getRequestServes().post(redRequestBody.getV_name(), redRequestBody.getInterfacename(), requestBody)
                .enqueue(new RespWrapperCallback<>(callback));
    }
}
