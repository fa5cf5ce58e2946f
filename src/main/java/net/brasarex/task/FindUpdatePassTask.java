package net.brasarex.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import net.brasarex.activity.FindPwdSecondActivity;
import net.brasarex.config.Config;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;

/**
 * 未登录找回密码第一步：校验验证码，通过后进入设置新密码
 */
public class FindUpdatePassTask extends BaseTask {

	public FindUpdatePassTask(Context context, String phone, String code, Handler handler, String states) {
		super(context, handler, Config.URL_FINDPASSWORD, 1, 1);
		put("code", code);
		put("states", states);
		this.phone = phone;
		put("phone", phone);
	}

	private String phone;

	@Override
	protected void onSuccess(Object data) {
		SharedPreferencesDB.getInstance(context).setString("phone", phone);
		context.startActivity(new Intent(context, FindPwdSecondActivity.class));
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
