package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

/**
 * 提交申诉/举报说明：成功 5
 */
public class TaskSubmitRepresentationTask extends BaseTask {

	public TaskSubmitRepresentationTask(Context context, String taskId, String content, String images, int supplement, int replyType, int isReport, Handler handler) {
		super(context, handler, Config.URL_ADD_REPLY_INFO, 5, 1);
		put("accountId", accountId());
		put("taskId", taskId);
		put("content", content);
		put("images", images);
		put("supplement", supplement);
		put("replyType", replyType);
		put("isReport", isReport);
	}

	public TaskSubmitRepresentationTask(Context context, String taskId, String content, String images, int supplement, int replyType, int isReport, String repId, Handler handler) {
		super(context, handler, Config.URL_ADD_REPLY_INFO, 5, 1);
		put("accountId", accountId());
		put("taskId", taskId);
		put("content", content);
		put("images", images);
		put("supplement", supplement);
		put("replyType", replyType);
		put("isReport", isReport);
		put("repId", repId);
	}
}
