/*
 * Builds JSON requests for the login endpoints and sends them asynchronously. Each method fills a
 * RedRequestBody named after a server interface and serializes it with toString into a JSON
 * RequestBody. It then posts the body through NetAide's service using the request's own version
 * and interface names. RespWrapperCallback adapts the response to the caller's ResultCallback. The
 * four methods differ only in interface name, "type" and credential fields. Nothing is returned;
 * results arrive later through the callback.
 */
package net.brasarex.activity.user.login.model;

import net.brasarex.activity.user.login.bean.User;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.MD5;

import okhttp3.RequestBody;

public class LoginModel implements ILoginModel {

    @Override
    public void doLogin(User entity, ResultCallback<User> netCallback) {
        RedRequestBody requestBody = new RedRequestBody("UserLogin");
        // type 1 is sent with the mobile number and SMS code; all three login methods share the
        // UserLogin interface and differ by this type.
        requestBody.put("type", 1);
        requestBody.put("mobileNumber", entity.getPhone());
        requestBody.put("smsVerifyCode", entity.getCode());

        RequestBody body = RequestBody.create(NetAide.JSON, requestBody.toString());
        NetAide.getRequestServes()
                .post(requestBody.getV_name(), requestBody.getInterfacename(), body)
                .enqueue(new RespWrapperCallback<>(netCallback));
    }

    @Override
    public void doLoginZhPwd(User entity, ResultCallback<User> netCallback) {
        RedRequestBody requestBody = new RedRequestBody("UserLogin");
        requestBody.put("type", 3);
        requestBody.put("loginNo", entity.getUsername());
        // Only the MD5 digest of the password is sent, computed over getBytes() in the platform
        // default charset; a null password throws NullPointerException here, before any request is
        // made.
        requestBody.put("password", MD5.getMessageDigest(entity.getPassword().getBytes()));

        RequestBody body = RequestBody.create(NetAide.JSON, requestBody.toString());
        NetAide.getRequestServes()
                .post(requestBody.getV_name(), requestBody.getInterfacename(), body)
                .enqueue(new RespWrapperCallback<>(netCallback));
    }

    @Override
    public void getCode(User entity, ResultCallback<User> netCallback) {
        RedRequestBody requestBody = new RedRequestBody("GetVerifyCode");
        // Values here are strings ("1"), while doLogin and doLoginZhPwd put type as a number, so
        // the JSON value types differ between these requests.
        requestBody.put("type", "1");
        requestBody.put("businessType", "1");
        requestBody.put("mobileNumber", entity.getPhone());
        RequestBody body = RequestBody.create(NetAide.JSON, requestBody.toString());
        NetAide.getRequestServes()
                .post(requestBody.getV_name(), requestBody.getInterfacename(), body)
                .enqueue(new RespWrapperCallback<>(netCallback));
    }

    @Override
    public void doWeixin(String weixinInfo, ResultCallback<User> netCallback) {
        RedRequestBody requestBody = new RedRequestBody("UserLogin");
        requestBody.put("type", "4");
        requestBody.put("weChatUUID", weixinInfo);

        RequestBody body = RequestBody.create(NetAide.JSON, requestBody.toString());
        NetAide.getRequestServes()
                .post(requestBody.getV_name(), requestBody.getInterfacename(), body)
                .enqueue(new RespWrapperCallback<>(netCallback));
    }
}
