package net.brasarex.task;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;

/**
 * 找回密码第二步：按第一步保存的手机号设置新密码
 */
public class FindPassWordSecondTask extends BaseTask {

	public FindPassWordSecondTask(Context context, String password, Handler handler) {
		super(context, handler, Config.URL_RESERTPASSWORD, 1, 1);
		put("password", password);
		put("phone", SharedPreferencesDB.getInstance(context).getString("phone", ""));
	}

	@Override
	protected void onSuccess(Object data) {
		ToastUtil.show(context, "密码设置成功");
		if (context instanceof Activity) {
			((Activity) context).finish();
		}
	}

	@Override
	protected void onFail(String message) {
		ToastUtil.show(context, message);
		super.onFail(message);
	}
}
