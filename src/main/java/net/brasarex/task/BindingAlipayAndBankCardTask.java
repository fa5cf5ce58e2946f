package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class BindingAlipayAndBankCardTask extends BaseTask {

	public BindingAlipayAndBankCardTask(Context context, String accountId, Handler handler) {
		super(context, handler, Config.HOST + "accountSafety/bindingAlipayAndBankCard.do", 1, 0);
		put("accountId", accountId);
	}
}
