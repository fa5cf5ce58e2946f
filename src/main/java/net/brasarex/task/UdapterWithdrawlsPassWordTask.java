package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class UdapterWithdrawlsPassWordTask extends BaseTask {

	public UdapterWithdrawlsPassWordTask(Context context, String accountId, String oldPayPasswd, String newPayPasswd) {
		super(context, null, Config.HOST + "accountSystemAction/udapterWithdrawlsPassWord.do", 1, 2);
		put("accountId", accountId);
		put("oldPayPasswd", oldPayPasswd);
		put("newPayPasswd", newPayPasswd);
	}
}
