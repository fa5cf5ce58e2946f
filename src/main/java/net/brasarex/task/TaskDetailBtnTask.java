package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class TaskDetailBtnTask extends BaseTask {

	public TaskDetailBtnTask(Context context, String id, int categoryid, int choose, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/taskDetailBtn.do", 1, 0);
		put("accountId", accountId());
		put("id", id);
		put("categoryid", categoryid);
		put("choose", choose);
	}
}
