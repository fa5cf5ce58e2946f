package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class TaskDetailWeiBoTask extends BaseTask {

	public TaskDetailWeiBoTask(Context context, String id, int choose, String categoryid, int states, int userType, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/taskDetailWeiBo.do", 1, 0);
		put("accountId", accountId());
		put("id", id);
		put("choose", choose);
		put("categoryid", categoryid);
		put("states", states);
		put("userType", userType);
	}
}
