/*
 * Declares the model contract for sending a password change and reporting the resulting User
 * asynchronously.
 */
package net.brasarex.activity.main.mine.settings.pwd.model;

import net.brasarex.activity.user.login.bean.User;
import net.brasarex.network.resp.bean.ResultCallback;

public interface IUpdatePwdModel {
    void updatePwd(User user, ResultCallback<User> callback);
}
