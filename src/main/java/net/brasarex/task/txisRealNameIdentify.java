package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.AccountSafetyInfo;

public class txisRealNameIdentify extends BaseTask {

	public txisRealNameIdentify(Context context, String accountId, Handler handler) {
		super(context, handler, Config.HOST + "accountSystemAction/txisRealNameIdentify.do", 1, 879);
		dataType = AccountSafetyInfo.class;
		put("accountId", accountId);
	}
}
