package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class GetXSWithdrawalsListTask extends BaseTask {

	public GetXSWithdrawalsListTask(Context context, String state, String time, Handler handler, int page) {
		super(context, handler, Config.HOST + "redSkinNewWithdrawals/getXSWithdrawalsList.do", 1, 0);
		put("accountId", accountId());
		put("state", state);
		put("time", time);
		put("page", page);
	}
}
