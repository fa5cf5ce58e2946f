package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class ConsumptionAmountWithdrawalTask extends BaseTask {

	public ConsumptionAmountWithdrawalTask(Context context, String accountId, String toString, Handler handler) {
		super(context, handler, Config.HOST + "redSkinNewWithdrawals/consumptionAmountWithdrawal.do", 233, 233);
		put("accountId", accountId);
		put("money", toString);
	}
}
