package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

/**
 * 提交新手任务截图：结果以 2 发出，未通过时为 "-1"
 */
public class PostNewTaskTask extends BaseTask {

	public PostNewTaskTask(Context context, Handler handler, String taskId, String images, int type) {
		super(context, handler, Config.URL_POST_NEW_TASK, 2, 2);
		put("accountId", accountId());
		put("taskId", taskId);
		put("images", images);
		put("type", type);
	}

	@Override
	protected void onFail(String message) {
		send(failWhat, "-1");
	}
}
