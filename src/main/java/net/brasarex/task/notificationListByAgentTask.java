package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class notificationListByAgentTask extends BaseTask {

	public notificationListByAgentTask(Context context, int page, Handler handler) {
		super(context, handler, Config.URL_notificationListByAgent, 1, 0);
		put("accountId", accountId());
		put("page", page);
	}
}
