/*
 * Submits an invoice qualification application. It copies each field of the given bean into a JSON
 * request under the key names the server expects, then posts that request through the shared
 * request service. The outcome reaches the callback asynchronously, so the method returns before
 * the server answers.
 */
package net.brasarex.activity.main.mine.zjgl.fp.zz.model;

import net.brasarex.bean.FpApplyInfoBean;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;

import okhttp3.RequestBody;

public class ZZApplyModel implements IZZApplyModel {
    @Override
    public void applyFPzz(FpApplyInfoBean bean, ResultCallback<FpApplyInfoBean> cb) {
        RedRequestBody redRequestBody = new RedRequestBody("ApplyAccountInvoiceQualification");//发送请求json
        // Each value is copied exactly as the bean holds it, null or empty included, because no
        // checks happen here. ZZApplyPresenter validates only the taxpayer code and the address
        // before calling.
        redRequestBody.put("businessLicenseUrl", bean.getBusinessLicenseUrl());
        redRequestBody.put("generalTaxpayerUrl", bean.getGeneralTaxpayerUrl());
        redRequestBody.put("idCardUrl", bean.getIdCardUrl());
        redRequestBody.put("companyName", bean.getCompanyName());
        redRequestBody.put("taxpayerIDCode", bean.getTaxpayerIDCode());
        redRequestBody.put("registAddress", bean.getRegistAddress());
        redRequestBody.put("tel", bean.getTel());
        redRequestBody.put("depositBank", bean.getDepositBank());
        redRequestBody.put("bankAccount", bean.getBankAccount());
        RequestBody requestBody = RequestBody.create(NetAide.JSON, redRequestBody.toString());
        NetAide.getRequestServes().post(redRequestBody.getV_name(), redRequestBody.getInterfacename(), requestBody)
                .enqueue(new RespWrapperCallback<FpApplyInfoBean>(cb));
    }
}
