/*
 * Sends the account-setting query and a withdrawal request as asynchronous JSON posts through
 * NetAide, each wrapped in a RespWrapperCallback around the caller's callback. Unlike the bank and
 * Alipay models, the withdrawal goes to a single interface and carries a takeOutType besides the
 * mode and amount.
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

public class WechatTXModel implements IWechatTXModel {

    @Override
    public void getAccountSettingData(ResultCallback<AccountSettingDataBean> callback){
        RedRequestBody req = new RedRequestBody("GetAccountSettingData");
        RequestBody body = RequestBody.create(NetAide.JSON, req.toString());
        NetAide.getRequestServes().post(req.getV_name(), req.getInterfacename(), body).enqueue(new RespWrapperCallback<>(callback));
    }

    @Override
    public void applyWechatTixian(ResTixianBean resTixianBean,ResultCallback<ResTixianBean> callback){
        RedRequestBody req = new RedRequestBody("ImmediateTakeOut");
        req.put("takeOutType", resTixianBean.getTakeOutType());
        req.put("takeOutMode", resTixianBean.getTakeOutMode());
        // String.valueOf gives BigDecimal the amount's text, so a non-numeric value throws
        // NumberFormatException before anything is queued.
        req.put("takeOutAmt", new BigDecimal(String.valueOf(resTixianBean.getTakeOutAmt())));
        RequestBody body = RequestBody.create(NetAide.JSON, req.toString());
        NetAide.getRequestServes().post(req.getV_name(), req.getInterfacename(), body).enqueue(new RespWrapperCallback<>(callback));

    }
}
