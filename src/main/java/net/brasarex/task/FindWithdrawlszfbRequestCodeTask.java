package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class FindWithdrawlszfbRequestCodeTask extends BaseTask {

	public FindWithdrawlszfbRequestCodeTask(Context context, String phoneNumber, String p2, Handler handler) {
		super(context, handler, Config.HOST + "accountSystemAction/findWithdrawlszfbRequestCode.do", 1, 0);
		put("accountId", accountId());
		put("phoneNumber", phoneNumber);
		put("p2", p2);
	}
}
