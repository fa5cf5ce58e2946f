package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.utils.ToastUtil;

/**
 * 校验支付密码：成功 2 带 Integer（0 正确，1 错误），请求失败时提示
 */
public class PaymentPasswordTask extends BaseTask {

	public PaymentPasswordTask(Context context, String editText, Handler handler) {
		super(context, handler, Config.URL_PAYMENT_PASSWORD, 2, -1);
		dataType = Integer.class;
		put("accountId", accountId());
		put("password", editText);
	}

	@Override
	protected void onFail(String message) {
		ToastUtil.show(context, message);
	}
}
