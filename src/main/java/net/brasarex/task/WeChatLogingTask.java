package net.brasarex.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import net.brasarex.activity.main.MainActivity;
import net.brasarex.config.Config;
import net.brasarex.html.entity.AccountSystem;

/**
 * 微信授权登录（可带手机号绑定）：成功 56 带 AccountSystem 后进入主页，失败 5 带提示
 */
public class WeChatLogingTask extends BaseTask {

	public WeChatLogingTask(Context context, Object instance, Object openid, Object unionid, Object nickname, String sex, Object province, Object city, Object headimgurl, String p9, String editPhone, String StrRequestCode, String p12, String identify, String p14, Handler handler) {
		super(context, handler, Config.HOST + "accountSystemAction/weChatLogin.do", 56, 5);
		dataType = AccountSystem.class;
		put("instance", instance);
		put("openid", openid);
		put("unionid", unionid);
		put("nickname", nickname);
		put("sex", sex);
		put("province", province);
		put("city", city);
		put("headimgurl", headimgurl);
		put("p9", p9);
		put("editPhone", editPhone);
		put("StrRequestCode", StrRequestCode);
		put("p12", p12);
		put("identify", identify);
		put("p14", p14);
	}

	public WeChatLogingTask(Context context, Object instance, Object openid, Object unionid, Object nickname, String sex, Object province, Object city, Object headimgurl, String p9, String name, String p11, Handler handler) {
		super(context, handler, Config.HOST + "accountSystemAction/weChatLogin.do", 56, 5);
		dataType = AccountSystem.class;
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

	@Override
	protected void onSuccess(Object data) {
		super.onSuccess(data);
		context.startActivity(new Intent(context, MainActivity.class));
		if (context instanceof Activity) {
			((Activity) context).finish();
		}
	}
}
