package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.html.entity.AccountSystem;

/**
 * 短信验证码登录，成功后同 LoginTask 保存登录信息
 */
public class SmsLoginTask extends BaseTask {

	public SmsLoginTask(Context context, String phone, String code, Handler handler) {
		super(context, handler, Config.URL_SMS_LOGIN, 3, 5);
		dataType = AccountSystem.class;
		put("accountId", accountId());
		put("code", code);
		this.phone = phone;
		put("phone", phone);
	}

	private String phone;

	@Override
	protected void onSuccess(Object data) {
		LoginTask.saveLogin(context, (AccountSystem) data, phone);
		super.onSuccess(data);
	}
}
