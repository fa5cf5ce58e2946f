package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class WithdrawalsReturnTask extends BaseTask {

	public WithdrawalsReturnTask(Context context, Handler handler, String accountId, int configeType) {
		super(context, handler, Config.HOST + "redSkinNewWithdrawals/withdrawalsReturn.do", 1, 0);
		put("accountId", accountId);
		put("configeType", configeType);
	}
}
