package net.brasarex.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import net.brasarex.activity.main.MainActivity;
import net.brasarex.config.Config;
import net.brasarex.html.entity.AccountSystem;

/**
 * QQ 授权登录（可带手机号绑定）：成功 55 带 AccountSystem 后进入主页，失败 5 带提示
 */
public class qqAuthorizationLoginTask extends BaseTask {

	public qqAuthorizationLoginTask(Context context, Object instance, Object openid, Object nickname, Object gender, Object province, Object city, Object figureurl, String p8, Object accountId, String editPhone, String StrRequestCode, String p12, String identify, String p14, Handler handler) {
		super(context, handler, Config.HOST + "accountSystemAction/qqLogin.do", 55, 5);
		dataType = AccountSystem.class;
		put("instance", instance);
		put("openid", openid);
		put("nickname", nickname);
		put("gender", gender);
		put("province", province);
		put("city", city);
		put("figureurl", figureurl);
		put("p8", p8);
		put("accountId", accountId);
		put("editPhone", editPhone);
		put("StrRequestCode", StrRequestCode);
		put("p12", p12);
		put("identify", identify);
		put("p14", p14);
	}

	public qqAuthorizationLoginTask(Context context, Object instance, Object openid, Object nickname, Object gender, Object province, Object city, Object figureurl, String p8, Object accountId, String name, String p11, Handler handler) {
		super(context, handler, Config.HOST + "accountSystemAction/qqLogin.do", 55, 5);
		dataType = AccountSystem.class;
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

	@Override
	protected void onSuccess(Object data) {
		super.onSuccess(data);
		context.startActivity(new Intent(context, MainActivity.class));
		if (context instanceof Activity) {
			((Activity) context).finish();
		}
	}
}
