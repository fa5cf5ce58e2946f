package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

/**
 * 提交红包任务截图：成功 5，失败 23 带提示
 */
public class TaskRedPackageSubmitTask extends BaseTask {

	public TaskRedPackageSubmitTask(Context context, String taskId, int isEnvelope, String images, String link, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/submitRedPackageTask.do", 5, 23);
		put("accountId", accountId());
		put("taskId", taskId);
		put("isEnvelope", isEnvelope);
		put("images", images);
		put("link", link);
	}
}
