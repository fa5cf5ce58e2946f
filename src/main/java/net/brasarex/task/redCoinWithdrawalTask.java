package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class redCoinWithdrawalTask extends BaseTask {

	public redCoinWithdrawalTask(Context context, String money, Handler handler) {
		super(context, handler, Config.URL_redCoinWithdrawal, 513, 513);
		put("accountId", accountId());
		put("money", money);
	}
}
