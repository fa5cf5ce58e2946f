package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class BankListTask extends BaseTask {

	public BankListTask(Context context, String accountId, Handler handler) {
		super(context, handler, Config.HOST + "accountSafety/bankList.do", 1, 0);
		put("accountId", accountId);
	}
}
