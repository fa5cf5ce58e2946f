package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

/**
 * 发布前查账户余额：成功 33 带余额
 */
public class DialogAccountAllMoneyTask extends BaseTask {

	public DialogAccountAllMoneyTask(Context context, Handler handler) {
		super(context, handler, Config.HOST + "accountSystemAction/accountAllMoney.do", 33, 2);
		put("accountId", accountId());
	}
}
