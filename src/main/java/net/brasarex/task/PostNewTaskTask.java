package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class PostNewTaskTask extends BaseTask {

	public PostNewTaskTask(Context context, Handler handler, String taskId, int okWhat, int failWhat) {
		super(context, handler, Config.URL_POST_NEW_TASK, okWhat, failWhat);
		put("accountId", accountId());
		put("taskId", taskId);
	}
}
