package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.RedCoinMoney;

public class getRedCoinAmountTask extends BaseTask {

	public getRedCoinAmountTask(Context context, Handler handler) {
		super(context, handler, Config.URL_getRedCoinAmount, 0x200, 0);
		dataType = RedCoinMoney.class;
		put("accountId", accountId());
	}
}
