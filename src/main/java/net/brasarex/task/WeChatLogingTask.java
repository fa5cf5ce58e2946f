package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class WeChatLogingTask extends BaseTask {

	public WeChatLogingTask(Context context, Object instance, Object openid, Object unionid, Object nickname, String sex, Object province, Object city, Object headimgurl, String p9, String phone, String invitation, String p12, String identify, String p14, Handler handler) {
		super(context, handler, Config.HOST + "accountSystemAction/weChatLoging.do", 1, 0);
		put("accountId", accountId());
		put("instance", instance);
		put("openid", openid);
		put("unionid", unionid);
		put("nickname", nickname);
		put("sex", sex);
		put("province", province);
		put("city", city);
		put("headimgurl", headimgurl);
		put("p9", p9);
		put("phone", phone);
		put("invitation", invitation);
		put("p12", p12);
		put("identify", identify);
		put("p14", p14);
	}

	public WeChatLogingTask(Context context, Object instance, Object openid, Object unionid, Object nickname, String sex, Object province, Object city, Object headimgurl, String p9, String name, String p11, Handler handler) {
		super(context, handler, Config.HOST + "accountSystemAction/weChatLoging.do", 1, 0);
		put("accountId", accountId());
		put("instance", instance);
		put("openid", openid);
		put("unionid", unionid);
		put("nickname", nickname);
		put("sex", sex);
		put("province", province);
		put("city", city);
		put("headimgurl", headimgurl);
		put("p9", p9);
		put("name", name);
		put("p11", p11);
	}
}
