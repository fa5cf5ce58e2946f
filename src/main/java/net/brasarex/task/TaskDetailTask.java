package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

/**
 * 认领任务：成功 10 带 "状态,任务id"，失败 23 带提示
 */
public class TaskDetailTask extends BaseTask {

	public TaskDetailTask(Context context, String id, int categoryid, int choose, Handler handler, int taskType) {
		super(context, handler, Config.HOST + "redSkinTaskAction/taskDetail.do", 10, 23);
		put("accountId", accountId());
		put("id", id);
		put("categoryid", categoryid);
		put("choose", choose);
		put("taskType", taskType);
	}

	public TaskDetailTask(Context context, String id, int categoryid, int choose, Handler handler, String sourceId, String sourceName, String command, int taskType) {
		super(context, handler, Config.HOST + "redSkinTaskAction/taskDetail.do", 10, 23);
		put("accountId", accountId());
		put("id", id);
		put("categoryid", categoryid);
		put("choose", choose);
		put("sourceId", sourceId);
		put("sourceName", sourceName);
		put("command", command);
		put("taskType", taskType);
	}

	public TaskDetailTask(Context context, String id, int categoryid, int choose, Handler handler, String command, int taskType) {
		super(context, handler, Config.HOST + "redSkinTaskAction/taskDetail.do", 10, 23);
		put("accountId", accountId());
		put("id", id);
		put("categoryid", categoryid);
		put("choose", choose);
		put("command", command);
		put("taskType", taskType);
	}
}
