package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class AlternatePasswordTask extends BaseTask {

	public AlternatePasswordTask(Context context, String accountId, String loginPasswd, String withdrawlsPasswd, Handler handler) {
		super(context, handler, Config.HOST + "accountSystemAction/alternatePassword.do", 3, 3);
		put("accountId", accountId);
		put("loginPasswd", loginPasswd);
		put("withdrawlsPasswd", withdrawlsPasswd);
	}
}
