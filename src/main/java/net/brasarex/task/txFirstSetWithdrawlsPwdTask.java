package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class txFirstSetWithdrawlsPwdTask extends BaseTask {

	public txFirstSetWithdrawlsPwdTask(Context context, String accountId, String loginPasswd, String withdrawlsPasswd, Handler handler) {
		super(context, handler, Config.URL_FIRST_SET_WITHDRAWLS_PWD, 1, -1);
		put("accountId", accountId);
		put("loginPasswd", loginPasswd);
		put("withdrawlsPasswd", withdrawlsPasswd);
	}
}
