package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class TaskSubmitRepresentationTask extends BaseTask {

	public TaskSubmitRepresentationTask(Context context, String taskId, String content, String images, int supplement, int replyType, int isReport, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/taskSubmitRepresentation.do", 1, 0);
		put("accountId", accountId());
		put("taskId", taskId);
		put("content", content);
		put("images", images);
		put("supplement", supplement);
		put("replyType", replyType);
		put("isReport", isReport);
	}

	public TaskSubmitRepresentationTask(Context context, String jsfId, String content, String images, int supplement, int replyType, int isReport, String repId, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/taskSubmitRepresentation.do", 1, 0);
		put("accountId", accountId());
		put("jsfId", jsfId);
		put("content", content);
		put("images", images);
		put("supplement", supplement);
		put("replyType", replyType);
		put("isReport", isReport);
		put("repId", repId);
	}
}
