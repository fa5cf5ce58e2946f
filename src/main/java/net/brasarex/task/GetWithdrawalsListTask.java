package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class GetWithdrawalsListTask extends BaseTask {

	public GetWithdrawalsListTask(Context context, Handler handler, String accountId, int page) {
		super(context, handler, Config.HOST + "redSkinNewWithdrawals/getWithdrawalsList.do", 1, 0);
		put("accountId", accountId);
		put("page", page);
	}

	public GetWithdrawalsListTask(Context context, String state, String time, Handler handler, int page) {
		super(context, handler, Config.HOST + "redSkinNewWithdrawals/getWithdrawalsList.do", 1, 0);
		put("accountId", accountId());
		put("state", state);
		put("time", time);
		put("page", page);
	}
}
