/*
 * Serves the invoice form with three asynchronous JSON requests: the account settings, the current
 * invoice info and the invoice application. Each one builds a RedRequestBody from an interface
 * name and its parameters, posts it through NetAide's request service under the body's v_name and
 * interface name, and wraps the caller's callback in a RespWrapperCallback. These methods send the
 * same bodies as the matching ones in CompanySyTakeOutModel, so a change to one request format
 * should be made in both.
 */
package net.brasarex.activity.main.mine.zjgl.tixian.model;

import net.brasarex.bean.AccountSettingDataBean;
import net.brasarex.bean.FpInfo;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.bean.ResFpdgzhInfo;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;

import okhttp3.RequestBody;

public class FpdgzhModel implements IfpdgzhModel {

    @Override
    public void getAccountSettingData(ResultCallback<AccountSettingDataBean> callback) {
        RedRequestBody req = new RedRequestBody("GetAccountSettingData");
        RequestBody body = RequestBody.create(NetAide.JSON, req.toString());
        NetAide.getRequestServes().post(req.getV_name(), req.getInterfacename(), body).enqueue(new RespWrapperCallback<>(callback));
    }

    @Override
    public void getFpInfo(ResultCallback<FpInfo> callback) {
        RedRequestBody req = new RedRequestBody("GetAccountInvoice");
        // The type is fixed at 2, and callers cannot choose another.
        req.put("type", Integer.valueOf(2));
        RequestBody body = RequestBody.create(NetAide.JSON, req.toString());
        NetAide.getRequestServes().post(req.getV_name(), req.getInterfacename(), body).enqueue(new RespWrapperCallback<>(callback));
    }

    @Override
    public void applyFpdgzh(ResFpdgzhInfo info, ResultCallback<ResFpdgzhInfo> callback) {
        RedRequestBody req = new RedRequestBody("ApplyAccountTakeOutInvoice");
        // Each field of info maps to a key of the same name, with no checks or conversion here.
        req.put("takeOutRecId", info.getTakeOutRecId());
        req.put("invoiceAmt", info.getInvoiceAmt());
        req.put("taxpayerIDCode", info.getTaxpayerIDCode());
        req.put("postAddress", info.getPostAddress());
        req.put("receiver", info.getReceiver());
        req.put("contactTel", info.getContactTel());
        req.put("expressCompany", info.getExpressCompany());
        req.put("expressNo", info.getExpressNo());
        RequestBody body = RequestBody.create(NetAide.JSON, req.toString());
        NetAide.getRequestServes().post(req.getV_name(), req.getInterfacename(), body).enqueue(new RespWrapperCallback<>(callback));

    }
}
