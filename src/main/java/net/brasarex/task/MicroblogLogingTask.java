package net.brasarex.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import net.brasarex.activity.main.MainActivity;
import net.brasarex.config.Config;
import net.brasarex.html.entity.AccountSystem;

/**
 * 微博授权登录（可带手机号绑定）：成功 65 带 AccountSystem 后进入主页，失败 5 带提示
 */
public class MicroblogLogingTask extends BaseTask {

	public MicroblogLogingTask(Context context, Object idstr, Object screen_name, Object location, Object gender, String followers_count, Object profile_image_url, String p7, String editPhone, String StrRequestCode, String p10, String p11, String identify, Handler handler) {
		super(context, handler, Config.HOST + "accountSystemAction/weiboLogin.do", 65, 5);
		dataType = AccountSystem.class;
		put("idstr", idstr);
		put("screen_name", screen_name);
		put("location", location);
		put("gender", gender);
		put("followers_count", followers_count);
		put("profile_image_url", profile_image_url);
		put("p7", p7);
		put("editPhone", editPhone);
		put("StrRequestCode", StrRequestCode);
		put("p10", p10);
		put("p11", p11);
		put("identify", identify);
	}

	public MicroblogLogingTask(Context context, Object idstr, Object screen_name, Object location, Object gender, String followers_count, Object profile_image_url, String p7, String name, String p9, Handler handler) {
		super(context, handler, Config.HOST + "accountSystemAction/weiboLogin.do", 65, 5);
		dataType = AccountSystem.class;
		put("idstr", idstr);
		put("screen_name", screen_name);
		put("location", location);
		put("gender", gender);
		put("followers_count", followers_count);
		put("profile_image_url", profile_image_url);
		put("p7", p7);
		put("name", name);
		put("p9", p9);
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
