package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.CardNumber;

public class BindingAlipayAndBankCardTask extends BaseTask {

	public BindingAlipayAndBankCardTask(Context context, String accountId, Handler handler) {
		super(context, handler, Config.HOST + "accountSafety/getAlipy.do", 1, -1);
		dataType = CardNumber.class;
		put("accountId", accountId);
	}
}
