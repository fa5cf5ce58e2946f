package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class TaskDetailWeiXinTask extends BaseTask {

	public TaskDetailWeiXinTask(Handler handler, Context context) {
		super(context, handler, Config.HOST + "redSkinTaskAction/taskDetailWeiXin.do", 1, 0);
		put("accountId", accountId());
	}
}
