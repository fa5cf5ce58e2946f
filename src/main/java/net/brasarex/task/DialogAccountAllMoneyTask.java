package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class DialogAccountAllMoneyTask extends BaseTask {

	public DialogAccountAllMoneyTask(Context context, Handler handler) {
		super(context, handler, Config.HOST + "accountMoneyRecordAction/dialogAccountAllMoney.do", 1, 0);
		put("accountId", accountId());
	}
}
