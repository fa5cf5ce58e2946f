package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class txAddOrUpdateAlipayCardTask extends BaseTask {

	public txAddOrUpdateAlipayCardTask(Context context, String accountId, String name, Object account, String phone, String identify, Handler handler) {
		super(context, handler, Config.HOST + "accountSafety/saveOrUpdateAlipy.do", 1, -1);
		put("accountId", accountId);
		put("name", name);
		put("account", account);
		put("phone", phone);
		put("identify", identify);
	}
}
