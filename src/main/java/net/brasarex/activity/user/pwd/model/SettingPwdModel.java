/*
 * Builds JSON request bodies for the SetPassword and GetVerifyCode interfaces from a User's fields
 * and posts them without blocking. Results come back later through a RespWrapperCallback that
 * wraps the caller's ResultCallback, so both methods return before any response arrives.
 */
package net.brasarex.activity.user.pwd.model;

import net.brasarex.activity.user.login.bean.User;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.MD5;

import okhttp3.RequestBody;

import retrofit2.Call;

public class SettingPwdModel implements ISettingPwdModel {
	@Override
	public void setPassword(User userInfo, ResultCallback<User> callback) {
		RedRequestBody redRequestBody = new RedRequestBody("SetPassword");
		// Only the MD5 digest of the password is sent; getPassword must not return null, or
		// getBytes throws before any request is built.
		redRequestBody.put("password", MD5.getMessageDigest(userInfo.getPassword().getBytes()));
		redRequestBody.put("setType", 2);
		redRequestBody.put("mobileNumber", userInfo.getPhone());
		redRequestBody.put("smsVerifyCode", userInfo.getCode());
		RequestBody requestBody = RequestBody.create(NetAide.JSON, redRequestBody.toString());
		// The same RedRequestBody supplies the first two post arguments and, through toString, the
		// JSON payload, so every field must be put before the RequestBody is created.
		Call<String> call = NetAide.getRequestServes().post(redRequestBody.getV_name(),
				redRequestBody.getInterfacename(), requestBody);
		call.enqueue(new RespWrapperCallback<User>(callback));
	}

	@Override
	public void getCode(User userInfo, boolean reSend, ResultCallback<User> callback) {
		RedRequestBody redRequestBody = new RedRequestBody("GetVerifyCode");
		redRequestBody.put("type", "1");
		redRequestBody.put("businessType", "3");
		redRequestBody.put("mobileNumber", userInfo.getPhone());
		RequestBody requestBody = RequestBody.create(NetAide.JSON, redRequestBody.toString());
		Call<String> call = NetAide.getRequestServes().post(redRequestBody.getV_name(),
				redRequestBody.getInterfacename(), requestBody);
		call.enqueue(new RespWrapperCallback<User>(callback));
	}
}
