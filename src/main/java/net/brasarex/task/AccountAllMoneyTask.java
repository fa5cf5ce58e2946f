package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class AccountAllMoneyTask extends BaseTask {

	public AccountAllMoneyTask(Context context, Handler handler) {
		super(context, handler, Config.HOST + "accountMoneyRecordAction/accountAllMoney.do", 1, 0);
		put("accountId", accountId());
	}
}
