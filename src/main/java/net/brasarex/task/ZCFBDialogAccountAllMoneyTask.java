package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class ZCFBDialogAccountAllMoneyTask extends BaseTask {

	public ZCFBDialogAccountAllMoneyTask(Context context, Handler handler) {
		super(context, handler, Config.HOST + "accountSystemAction/accountAllMoney.do", 290, 2);
		put("accountId", accountId());
	}
}
