package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class PaymentPasswordTask extends BaseTask {

	public PaymentPasswordTask(Context context, String editText, Handler handler) {
		super(context, handler, Config.HOST + "accountSystemAction/paymentPassword.do", 1, 2);
		put("accountId", accountId());
		put("editText", editText);
	}
}
