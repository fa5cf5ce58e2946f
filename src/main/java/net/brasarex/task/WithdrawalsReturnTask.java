package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class WithdrawalsReturnTask extends BaseTask {

	public WithdrawalsReturnTask(Context context, Handler handler, String accountId, Object configeType) {
		super(context, handler, Config.HOST + "redSkinNewWithdrawals/withdrawalsReturn.do", 1, 2);
		put("accountId", accountId);
		put("configeType", configeType);
	}
}
