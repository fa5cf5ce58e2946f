package net.brasarex.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import net.brasarex.activity.WelcomeActivity;
import net.brasarex.config.Config;
import net.brasarex.html.entity.AccountSystem;
import net.brasarex.utils.ToastUtil;

/**
 * 注册：成功后保存登录信息，进入欢迎页
 */
public class RegisterTask extends BaseTask {

	public RegisterTask(Context context, String phone, String code, String inviteCode, String type, Handler handler) {
		super(context, handler, Config.URL_REGISTER, 3, 2);
		dataType = AccountSystem.class;
		put("code", code);
		put("inviteCode", inviteCode);
		put("type", type);
		this.phone = phone;
		put("phone", phone);
	}

	private String phone;

	@Override
	protected void onSuccess(Object data) {
		LoginTask.saveLogin(context, (AccountSystem) data, phone);
		ToastUtil.show(context, "注册成功");
		context.startActivity(new Intent(context, WelcomeActivity.class));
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
