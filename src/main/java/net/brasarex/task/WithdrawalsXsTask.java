package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class WithdrawalsXsTask extends BaseTask {

	public WithdrawalsXsTask(Context context, Handler handler, String accountId, String id, String name, String inputMoney, String p6, String p7, String p8, String p9) {
		super(context, handler, Config.HOST + "redSkinNewWithdrawals/withdrawalsXs.do", 1, 2);
		put("accountId", accountId);
		put("id", id);
		put("name", name);
		put("inputMoney", inputMoney);
		put("p6", p6);
		put("p7", p7);
		put("p8", p8);
		put("p9", p9);
	}
}
