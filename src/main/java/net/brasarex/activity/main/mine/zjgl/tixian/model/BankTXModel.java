/*
 * Posts the account-setting query and two withdrawal applications as asynchronous JSON requests,
 * with the same interface names and parameters as the Alipay model. Each method builds a
 * RedRequestBody, serializes it, posts it under its v_name and interface name, and queues the call
 * with a RespWrapperCallback around the given callback. No fields are kept, so instances are
 * interchangeable.
 */
package net.brasarex.activity.main.mine.zjgl.tixian.model;

import java.math.BigDecimal;

import net.brasarex.bean.AccountSettingDataBean;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.bean.ResTixianBean;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;

import okhttp3.RequestBody;

public class BankTXModel implements IBankTXModel {

    @Override
    public void getAccountSettingData(ResultCallback<AccountSettingDataBean> callback) {
        RedRequestBody req = new RedRequestBody("GetAccountSettingData");
        RequestBody body = RequestBody.create(NetAide.JSON, req.toString());
        NetAide.getRequestServes().post(req.getV_name(), req.getInterfacename(), body).enqueue(new RespWrapperCallback<>(callback));

    }

    @Override
    public void applyXsBankTixian(ResTixianBean bean, ResultCallback<ResTixianBean> callback) {
        // This method differs from applySyBankTixian only in the interface name; both send just
        // takeOutMode and takeOutAmt from the bean.
        RedRequestBody req = new RedRequestBody("ApplyTakeOutSaleAccount");
        req.put("takeOutMode", bean.getTakeOutMode());
        req.put("takeOutAmt", new BigDecimal(String.valueOf(bean.getTakeOutAmt())));
        RequestBody body = RequestBody.create(NetAide.JSON, req.toString());
        NetAide.getRequestServes().post(req.getV_name(), req.getInterfacename(), body).enqueue(new RespWrapperCallback<>(callback));
    }

    @Override
    public void applySyBankTixian(ResTixianBean bean, ResultCallback<ResTixianBean> callback) {
        RedRequestBody req = new RedRequestBody("ApplyTakeOutProfitAccount");
        req.put("takeOutMode", bean.getTakeOutMode());
        req.put("takeOutAmt", new BigDecimal(String.valueOf(bean.getTakeOutAmt())));
        RequestBody body = RequestBody.create(NetAide.JSON, req.toString());
        // enqueue returns at once, and the result or failure reaches the callback later through
        // RespWrapperCallback.
        NetAide.getRequestServes().post(req.getV_name(), req.getInterfacename(), body).enqueue(new RespWrapperCallback<>(callback));

    }
}
