package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class isRealNameIdentify extends BaseTask {

	public isRealNameIdentify(Context context, String accountId, String p2, Handler handler) {
		super(context, handler, Config.HOST + "accountSystemAction/isRealNameIdentify.do", 1, 0);
		put("accountId", accountId);
		put("p2", p2);
	}
}
