package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.AccountSafetyInfo;

public class PayAllOrderTask extends BaseTask {

	public PayAllOrderTask(Context context, String orderId, String password, Handler handler) {
		super(context, handler, Config.URL_payAllOrder, 1, 34);
		dataType = AccountSafetyInfo.class;
		put("accountId", accountId());
		put("orderId", orderId);
		put("password", password);
	}
}
