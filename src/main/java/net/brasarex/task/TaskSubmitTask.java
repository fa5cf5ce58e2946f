package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class TaskSubmitTask extends BaseTask {

	public TaskSubmitTask(Context context, String taskId, int isEnvelope, String images, String uploadData, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/taskSubmit.do", 1, 0);
		put("accountId", accountId());
		put("taskId", taskId);
		put("isEnvelope", isEnvelope);
		put("images", images);
		put("uploadData", uploadData);
	}

	public TaskSubmitTask(Context context, String id, String images, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/taskSubmit.do", 1, 0);
		put("accountId", accountId());
		put("id", id);
		put("images", images);
	}
}
