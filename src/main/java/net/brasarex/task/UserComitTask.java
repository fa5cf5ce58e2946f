package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class UserComitTask extends BaseTask {

	public UserComitTask(Context context, String introduceId, String authState, String reason, Handler handler) {
		super(context, handler, Config.URL_SHENHE, 567, 2);
		put("accountId", accountId());
		put("introduceId", introduceId);
		put("authState", authState);
		put("reason", reason);
	}
}
