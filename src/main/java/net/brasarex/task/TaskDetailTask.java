package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.FriendsOrder;
import net.brasarex.entity.WeiboOrder;

/**
 * 任务详情（认领）：成功 1 带 FriendsOrder（微博 68 为 WeiboOrder），失败 2
 */
public class TaskDetailTask extends BaseTask {

	public TaskDetailTask(Context context, String id, int categoryid, int choose, Handler handler, int taskType) {
		super(context, handler, Config.HOST + "redSkinTaskAction/taskDetail.do", 1, 2);
		dataType = FriendsOrder.class;
		put("accountId", accountId());
		put("id", id);
		put("categoryid", categoryid);
		put("choose", choose);
		put("taskType", taskType);
		dataType = categoryid == 68 ? WeiboOrder.class : FriendsOrder.class;
	}

	public TaskDetailTask(Context context, String id, int categoryid, int choose, Handler handler, String sourceId, String sourceName, String command, int taskType) {
		super(context, handler, Config.HOST + "redSkinTaskAction/taskDetail.do", 1, 2);
		dataType = FriendsOrder.class;
		put("accountId", accountId());
		put("id", id);
		put("categoryid", categoryid);
		put("choose", choose);
		put("sourceId", sourceId);
		put("sourceName", sourceName);
		put("command", command);
		put("taskType", taskType);
		dataType = categoryid == 68 ? WeiboOrder.class : FriendsOrder.class;
	}

	public TaskDetailTask(Context context, String id, int categoryid, int choose, Handler handler, String command, int taskType) {
		super(context, handler, Config.HOST + "redSkinTaskAction/taskDetail.do", 1, 2);
		dataType = FriendsOrder.class;
		put("accountId", accountId());
		put("id", id);
		put("categoryid", categoryid);
		put("choose", choose);
		put("command", command);
		put("taskType", taskType);
		dataType = categoryid == 68 ? WeiboOrder.class : FriendsOrder.class;
	}
}
