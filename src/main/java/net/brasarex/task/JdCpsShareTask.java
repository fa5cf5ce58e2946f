package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class JdCpsShareTask extends BaseTask {

	public JdCpsShareTask(Context context, String taskId, Handler handler, int okWhat, int failWhat) {
		super(context, handler, Config.URL_JD_CPS_SHARE, okWhat, failWhat);
		put("accountId", accountId());
		put("taskId", taskId);
	}
}
