package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class FindWithdrawlsRequestCodeTask extends BaseTask {

	public FindWithdrawlsRequestCodeTask(Context context, String mobile, String p2, Handler handler) {
		super(context, handler, Config.HOST + "accountSystemAction/findWithdrawlsRequestCode.do", 1, -1);
		put("accountId", accountId());
		put("mobile", mobile);
		put("p2", p2);
	}
}
