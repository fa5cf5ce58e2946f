package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

/**
 * 是否设置了提现密码：已设置 5，未设置 6
 */
public class IsSetWithdrawlsPwdTask extends BaseTask {

	public IsSetWithdrawlsPwdTask(Context context, String accountId, Handler handler) {
		super(context, handler, Config.URL_IS_SET_WITHDRAWLS_PWD, 5, 6);
		put("accountId", accountId);
	}
}
