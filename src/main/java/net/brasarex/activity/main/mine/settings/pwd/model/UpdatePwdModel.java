/*
 * Sends a password change request: both passwords are MD5-digested before being placed in the
 * request, and the response is delivered asynchronously through the caller's ResultCallback.
 */
package net.brasarex.activity.main.mine.settings.pwd.model;

import net.brasarex.activity.user.login.bean.User;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.MD5;

import okhttp3.RequestBody;

public class UpdatePwdModel implements IUpdatePwdModel {
    @Override
    public void updatePwd(User user, ResultCallback<User> callback) {

        RedRequestBody requestBody = new RedRequestBody("SetPassword");
        // Each password is added only when present, so a null field is simply absent from the
        // request; getBytes() uses the platform default charset.
        if (user.getPassword() != null)
            requestBody.put("password", MD5.getMessageDigest(user.getPassword().getBytes()));
        if (user.getOrignalPassword() != null)
            requestBody.put("originPassword", MD5.getMessageDigest(user.getOrignalPassword().getBytes()));
        requestBody.put("setType", 1);

        RequestBody body = RequestBody.create(NetAide.JSON, requestBody.toString());
        NetAide.getRequestServes().post(requestBody.getV_name(), requestBody.getInterfacename(), body)
                .enqueue(new RespWrapperCallback<>(callback));
    }
}
