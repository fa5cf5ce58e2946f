/*
 * Declares two asynchronous calls, setting a password and requesting a verification code, each
 * reporting a User result through a ResultCallback.
 */
package net.brasarex.activity.user.pwd.model;

import net.brasarex.activity.user.login.bean.User;
import net.brasarex.network.resp.bean.ResultCallback;

public interface ISettingPwdModel {
	public void setPassword(User userInfo, ResultCallback<User> callback);

	public void getCode(User userInfo, boolean reSend, ResultCallback<User> callback);
}
