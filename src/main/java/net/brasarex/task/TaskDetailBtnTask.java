package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

/**
 * 任务按钮状态：成功 3 带状态值
 */
public class TaskDetailBtnTask extends BaseTask {

	public TaskDetailBtnTask(Context context, String id, int categoryid, int choose, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/taskState.do", 3, 23);
		put("accountId", accountId());
		put("id", id);
		put("categoryid", categoryid);
		put("choose", choose);
	}
}
