/*
 * Builds a JSON request named "ApplyRealNameAuth" from a ResRzBean, choosing the individual or the
 * company field set by whichTab, and posts it asynchronously. The outcome reaches the caller's
 * ResultCallback through RespWrapperCallback. Extending MoneyManageModel also gives callers the
 * account-setting request used by the presenter.
 */
package net.brasarex.activity.main.mine.sjf.rz.name.model;

import net.brasarex.activity.main.mine.zjgl.model.MoneyManageModel;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.bean.ResRzBean;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;

import okhttp3.RequestBody;

public class NameRZModel extends MoneyManageModel implements INameRZModel {
	@Override
	public void applyNameRz(ResRzBean rzBean, int whichTab, ResultCallback<ResRzBean> callback) {
		RedRequestBody redRequestBody = new RedRequestBody("ApplyRealNameAuth");
		// The bean's type is written first, but each branch below puts the same key again with a
		// fixed 1 or 2.
		redRequestBody.put("RealNameCertifiedType",rzBean.getRealNameCertifiedType());
		// Only 1 selects the individual fields; any other value, such as 0 or 2, sends the company
		// fields.
		if (whichTab == 1) {
			//个人用户
			redRequestBody.put("realName", rzBean.getRealName());
			redRequestBody.put("rncIDFrontPicUrl", rzBean.getRncIDFrontPicUrl());
			redRequestBody.put("idCardNo",rzBean.getIdCardNo());
			redRequestBody.put("RealNameCertifiedType", 1);
			redRequestBody.put("idType",rzBean.getIdType());
		} else {
			//企业认证
			redRequestBody.put("RealNameCertifiedType", 2);
			redRequestBody.put("rncCompanyName", rzBean.getRncCompanyName());
			redRequestBody.put("rncCompanyAddress", rzBean.getRncCompanyAddress());
			redRequestBody.put("rncBusinessLicenseNo", rzBean.getRncBusinessLicenseNo());
			redRequestBody.put("rncBusinessLicensePicUrl", rzBean.getRncBusinessLicensePicUrl());
			redRequestBody.put("idType",rzBean.getIdType());
		}
		// The request is serialized only after every put, so all fields above end up in the body.
		RequestBody requestBody = RequestBody.create(NetAide.JSON, redRequestBody.toString());
		// The call returns at once; the callback runs later, when the response or failure arrives.
		NetAide.getRequestServes().post(redRequestBody.getV_name(), redRequestBody.getInterfacename(), requestBody)
				.enqueue(new RespWrapperCallback<>(callback));
	}
}
