package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class FindWithdrawlsPwdRequestCodeTask extends BaseTask {

	public FindWithdrawlsPwdRequestCodeTask(Context context, String accountId, String mobile, Handler handler) {
		super(context, handler, Config.HOST + "accountSystemAction/findWithdrawlsPwdRequestCode.do", 1, -1);
		put("accountId", accountId);
		put("mobile", mobile);
	}
}
