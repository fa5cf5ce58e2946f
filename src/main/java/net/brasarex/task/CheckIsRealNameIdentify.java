package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class CheckIsRealNameIdentify extends BaseTask {

	public CheckIsRealNameIdentify(Context context, String accountId, Handler handler) {
		super(context, handler, Config.HOST + "accountSystemAction/checkIsRealNameIdentify.do", 1, -1);
		put("accountId", accountId);
	}
}
