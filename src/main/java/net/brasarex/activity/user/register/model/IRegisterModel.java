/*
 * Declares the four asynchronous register-screen requests. Each takes a User carrying its inputs
 * and reports the server's outcome through a ResultCallback typed to User.
 */
package net.brasarex.activity.user.register.model;

import net.brasarex.activity.user.login.bean.User;
import net.brasarex.network.resp.bean.ResultCallback;

public interface IRegisterModel {

    void doRegister(User user, ResultCallback<User> callback);

    void getCode(User user, ResultCallback<User> callback);

    void bindCode(User user, ResultCallback<User> callback);

    void checkInviteCode(User user, ResultCallback<User> callback);
}
