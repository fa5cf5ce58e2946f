package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class txisRealNameIdentify extends BaseTask {

	public txisRealNameIdentify(Context context, String accountId, Handler handler) {
		super(context, handler, Config.HOST + "accountSystemAction/txisRealNameIdentify.do", 1, 0);
		put("accountId", accountId);
	}
}
