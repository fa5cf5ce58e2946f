package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class DeleteAlipayAndBankCardTask extends BaseTask {

	public DeleteAlipayAndBankCardTask(Context context, int p1, Handler handler) {
		super(context, handler, Config.HOST + "accountSafety/deleteAlipayAndBankCard.do", 1, 2);
		put("accountId", accountId());
		put("p1", p1);
	}
}
