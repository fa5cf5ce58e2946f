/*
 * Sends the account-setting query and two withdrawal applications to the server, each as its own
 * asynchronous JSON POST. Every method follows one pattern: build a RedRequestBody with an
 * interface name, add parameters, serialize it with toString, post it under the body's v_name and
 * interface name, and hand the reply to a RespWrapperCallback around the caller's callback. The
 * class keeps no state, so the methods may be called in any order.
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

public class AlipayTXModel implements IAlipayTXModel {

    @Override
    public void getAccountSettingData(ResultCallback<AccountSettingDataBean> callback) {
        RedRequestBody req = new RedRequestBody("GetAccountSettingData");
        RequestBody body = RequestBody.create(NetAide.JSON, req.toString());
        NetAide.getRequestServes().post(req.getV_name(), req.getInterfacename(), body).enqueue(new RespWrapperCallback<>(callback));

    }

    @Override
    public void applyXsAlipayTixian(ResTixianBean resTixianBean, ResultCallback<ResTixianBean> callback) {
        RedRequestBody req = new RedRequestBody("ApplyTakeOutSaleAccount");
        req.put("takeOutMode", resTixianBean.getTakeOutMode());
        // The amount goes through String.valueOf first, so if its text isn't a number the
        // BigDecimal constructor throws NumberFormatException before any request is queued.
        req.put("takeOutAmt", new BigDecimal(String.valueOf(resTixianBean.getTakeOutAmt())));
        RequestBody body = RequestBody.create(NetAide.JSON, req.toString());
        NetAide.getRequestServes().post(req.getV_name(), req.getInterfacename(), body).enqueue(new RespWrapperCallback<>(callback));
    }

    @Override
    public void applySyAlipayTixian(ResTixianBean resTixianBean, ResultCallback<ResTixianBean> callback) {
        RedRequestBody req = new RedRequestBody("ApplyTakeOutProfitAccount");
        req.put("takeOutMode", resTixianBean.getTakeOutMode());
        req.put("takeOutAmt", new BigDecimal(String.valueOf(resTixianBean.getTakeOutAmt())));
        RequestBody body = RequestBody.create(NetAide.JSON, req.toString());
        NetAide.getRequestServes().post(req.getV_name(), req.getInterfacename(), body).enqueue(new RespWrapperCallback<>(callback));

    }
}
