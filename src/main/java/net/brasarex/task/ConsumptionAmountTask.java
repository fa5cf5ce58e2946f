package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class ConsumptionAmountTask extends BaseTask {

	public ConsumptionAmountTask(Context context, String accountId, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/consumptionAmount.do", 1, 2);
		put("accountId", accountId);
	}
}
