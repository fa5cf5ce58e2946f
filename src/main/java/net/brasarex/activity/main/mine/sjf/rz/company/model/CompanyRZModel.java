/*
 * Builds an "ApplyCompanyPositionAuth" request from the bean's audit image URL, company name and
 * position name. It serializes the request as JSON and posts it through NetAide's request service.
 * RespWrapperCallback wraps the caller's ResultCallback to deliver the outcome.
 */
package net.brasarex.activity.main.mine.sjf.rz.company.model;

import net.brasarex.bean.CompanyInfoBean;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;

import okhttp3.RequestBody;

public class CompanyRZModel implements ICompanyRZModel {
    @Override
    public void applyGSRz(CompanyInfoBean companyInfoBean, ResultCallback<CompanyInfoBean> callback) {
        RedRequestBody redRequestBody = new RedRequestBody("ApplyCompanyPositionAuth");
        redRequestBody.put("auditImgUrl", companyInfoBean.getAuditImgUrl());
        redRequestBody.put("companyName",companyInfoBean.getCompanyName());
        redRequestBody.put("positionName",companyInfoBean.getPositionName());
        // The same RedRequestBody supplies both the JSON body and the v_name and interface-name
        // arguments of post, so the two always match.
        RequestBody requestBody = RequestBody.create(NetAide.JSON, redRequestBody.toString());
        NetAide.getRequestServes().post(redRequestBody.getV_name(), redRequestBody.getInterfacename(), requestBody)
                .enqueue(new RespWrapperCallback<CompanyInfoBean>(callback));
    }

    @Override
    public void getGSRzStatus(CompanyInfoBean companyInfoBean, ResultCallback<CompanyInfoBean> callback) {

    }
}
