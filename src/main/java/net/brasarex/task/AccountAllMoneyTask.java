package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

/**
 * 账户余额：成功 33 带余额
 */
public class AccountAllMoneyTask extends BaseTask {

	public AccountAllMoneyTask(Context context, Handler handler) {
		super(context, handler, Config.HOST + "accountSystemAction/accountAllMoney.do", 33, 2);
		put("accountId", accountId());
	}
}
