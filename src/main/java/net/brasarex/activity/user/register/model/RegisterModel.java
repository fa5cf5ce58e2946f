/*
 * Sends the register screen's four server requests. Each method wraps one interface name and a few
 * User fields in a RedRequestBody, serializes it as JSON, posts it through NetAide's request
 * service and returns at once. The outcome reaches the caller's ResultCallback through a
 * RespWrapperCallback when the call completes.
 */
package net.brasarex.activity.user.register.model;

import net.brasarex.activity.user.login.bean.User;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.MD5;

import okhttp3.RequestBody;

public class RegisterModel implements IRegisterModel {

    //注册
    @Override
    public void doRegister(User user, ResultCallback<User> callback) {
        RedRequestBody request = new RedRequestBody("RegistUser");
        //创建内容部分
        request.put("mobileNumber", user.getPhone());
        request.put("smsVerifyCode",user.getCode());
        request.put("inviteCode",user.getInviteCode());
        // Only an MD5 digest of the password's bytes, encoded with the platform default charset,
        // is sent. getPassword() must not be null here.
        request.put("password",MD5.getMessageDigest(user.getPassword().getBytes()));

        // The JSON text comes from RedRequestBody.toString(). The version name and interface name
        // from the same object are passed as the first two post arguments.
        RequestBody requestBody = RequestBody.create(NetAide.JSON, request.toString());
        NetAide.getRequestServes().post(request.getV_name(), request.getInterfacename(), requestBody)
                .enqueue(new RespWrapperCallback<User>(callback));
    }

    //获取验证码
    @Override
    public void getCode(User user, ResultCallback<User> callback) {
        RedRequestBody request = new RedRequestBody("GetVerifyCode");
        //创建内容部分
        request.put("type", "1");
        // getCode and bindCode differ only in businessType, which is 2 here and 4 in bindCode.
        // type is 1 for both.
        request.put("businessType","2");
        request.put("mobileNumber", user.getPhone());
        RequestBody requestBody = RequestBody.create(NetAide.JSON, request.toString());
        NetAide.getRequestServes().post(request.getV_name(), request.getInterfacename(), requestBody)
                .enqueue(new RespWrapperCallback<User>(callback));
    }

    //绑定获取验证码
    @Override
    public void bindCode(User user, ResultCallback<User> callback) {
        RedRequestBody request = new RedRequestBody("GetVerifyCode");
        //创建内容部分
        request.put("type", "1");
        request.put("businessType","4");
        request.put("mobileNumber", user.getPhone());
        RequestBody requestBody = RequestBody.create(NetAide.JSON, request.toString());
        NetAide.getRequestServes().post(request.getV_name(), request.getInterfacename(), requestBody)
                .enqueue(new RespWrapperCallback<User>(callback));
    }

    @Override
    public void checkInviteCode(User user, ResultCallback<User> callback) {
        RedRequestBody request = new RedRequestBody("CheckInviteCode");
        //创建内容部分
        request.put("inviteCode", user.getAcceptInviteCode());

        RequestBody requestBody = RequestBody.create(NetAide.JSON, request.toString());
        NetAide.getRequestServes().post(request.getV_name(), request.getInterfacename(), requestBody)
                .enqueue(new RespWrapperCallback<User>(callback));
    }
}
