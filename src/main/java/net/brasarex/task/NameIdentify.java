package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class NameIdentify extends BaseTask {

	public NameIdentify(Context context, String accountId, Handler handler) {
		super(context, handler, Config.HOST + "accountSystemAction/nameIdentify.do", 1, -1);
		put("accountId", accountId);
	}
}
