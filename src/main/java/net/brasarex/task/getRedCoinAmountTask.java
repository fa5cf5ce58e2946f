package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class getRedCoinAmountTask extends BaseTask {

	public getRedCoinAmountTask(Context context, Handler handler) {
		super(context, handler, Config.URL_getRedCoinAmount, 1, 2);
		put("accountId", accountId());
	}
}
