package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class GetWithdrawalsListTask4 extends BaseTask {

	public GetWithdrawalsListTask4(Context context, int type, Handler handler, int page) {
		super(context, handler, Config.HOST + "redSkinNewWithdrawals/getWithdrawalsListTask4.do", 1, 0);
		put("accountId", accountId());
		put("type", type);
		put("page", page);
	}
}
