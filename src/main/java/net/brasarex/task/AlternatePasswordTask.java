package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.utils.ToastUtil;

/**
 * 设置支付密码（登录密码校验后保存）：成功 3，失败提示服务器的说明
 */
public class AlternatePasswordTask extends BaseTask {

	public AlternatePasswordTask(Context context, String accountId, String loginPasswd, String withdrawlsPasswd, Handler handler) {
		super(context, handler, Config.URL_FIRST_SET_WITHDRAWLS_PWD, 3, -1);
		put("accountId", accountId);
		put("loginPasswd", loginPasswd);
		put("withdrawlsPasswd", withdrawlsPasswd);
	}

	@Override
	protected void onFail(String message) {
		ToastUtil.show(context, message);
	}
}
