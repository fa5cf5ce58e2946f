/*
 * Contract for the login network calls: each takes request data and reports the resulting User or
 * an error through the given callback.
 */
package net.brasarex.activity.user.login.model;

import net.brasarex.activity.user.login.bean.User;
import net.brasarex.network.resp.bean.ResultCallback;

public interface ILoginModel {
	
	void doLogin(User entity, ResultCallback<User> netCallback);

	void doLoginZhPwd(User entity, ResultCallback<User> netCallback);

	void getCode(User entity, ResultCallback<User> netCallback);

	void doWeixin(String weixinInfo, ResultCallback<User> netCallback);

}
