package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class txAddOrUpdateAlipayAndBankCardTask extends BaseTask {

	public txAddOrUpdateAlipayAndBankCardTask(Context context, String accountId, String name, Object account, String phone, String identify, Object bankId, Handler handler) {
		super(context, handler, Config.HOST + "accountSafety/saveOrUpdateBank.do", 1, -1);
		put("accountId", accountId);
		put("name", name);
		put("account", account);
		put("phone", phone);
		put("identify", identify);
		put("bankId", bankId);
	}
}
