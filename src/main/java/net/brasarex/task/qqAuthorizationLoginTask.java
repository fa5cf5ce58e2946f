package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class qqAuthorizationLoginTask extends BaseTask {

	public qqAuthorizationLoginTask(Context context, Object instance, Object openid, Object nickname, Object gender, Object province, Object city, Object figureurl, String p8, Object accountId, String phone, String invitation, String p12, String identify, String p14, Handler handler) {
		super(context, handler, Config.HOST + "accountSystemAction/qqAuthorizationLogin.do", 1, 0);
		put("instance", instance);
		put("openid", openid);
		put("nickname", nickname);
		put("gender", gender);
		put("province", province);
		put("city", city);
		put("figureurl", figureurl);
		put("p8", p8);
		put("accountId", accountId);
		put("phone", phone);
		put("invitation", invitation);
		put("p12", p12);
		put("identify", identify);
		put("p14", p14);
	}

	public qqAuthorizationLoginTask(Context context, Object instance, Object openid, Object nickname, Object gender, Object province, Object city, Object figureurl, String p8, Object accountId, String name, String p11, Handler handler) {
		super(context, handler, Config.HOST + "accountSystemAction/qqAuthorizationLogin.do", 1, 0);
		put("instance", instance);
		put("openid", openid);
		put("nickname", nickname);
		put("gender", gender);
		put("province", province);
		put("city", city);
		put("figureurl", figureurl);
		put("p8", p8);
		put("accountId", accountId);
		put("name", name);
		put("p11", p11);
	}
}
