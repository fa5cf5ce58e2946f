package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class ZCFBDialogAccountAllMoneyTask extends BaseTask {

	public ZCFBDialogAccountAllMoneyTask(Context context, Handler handler) {
		super(context, handler, Config.HOST + "accountMoneyRecordAction/zCFBDialogAccountAllMoney.do", 1, 0);
		put("accountId", accountId());
	}
}
