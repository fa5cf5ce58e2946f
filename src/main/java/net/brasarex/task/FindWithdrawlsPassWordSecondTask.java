package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class FindWithdrawlsPassWordSecondTask extends BaseTask {

	public FindWithdrawlsPassWordSecondTask(Context context, String password, String accountId, Handler handler) {
		super(context, handler, Config.HOST + "accountSystemAction/findWithdrawlsPassWordSecond.do", 1, 1);
		put("password", password);
		put("accountId", accountId);
	}
}
