package net.brasarex.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import net.brasarex.activity.FindWithdrawlsPwdSecondActivity;
import net.brasarex.config.Config;
import net.brasarex.utils.ToastUtil;

/**
 * 找回支付密码第一步：校验绑定手机的验证码，通过后进入设置新支付密码的页面并关闭本页；
 * 页面的 handler 只接收短信验证码，结果不发给它
 */
public class FindWithdrawlsPassWordFirstTask extends BaseTask {

	public FindWithdrawlsPassWordFirstTask(Context context, String accountId, String phone, String identify_code, Handler handler, String types) {
		super(context, handler, Config.HOST + "accountSystemAction/findWithdrawlsPassWordFirst.do", 1, 1);
		put("accountId", accountId);
		put("phone", phone);
		put("identify_code", identify_code);
		put("types", types);
	}

	@Override
	protected void onSuccess(Object data) {
		context.startActivity(new Intent(context, FindWithdrawlsPwdSecondActivity.class));
		if (context instanceof Activity) {
			((Activity) context).finish();
		}
	}

	@Override
	protected void onFail(String message) {
		ToastUtil.show(context, message);
	}
}
