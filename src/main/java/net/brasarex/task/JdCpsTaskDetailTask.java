package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.JdcpsTaskDetail;

public class JdCpsTaskDetailTask extends BaseTask {

	public JdCpsTaskDetailTask(Context context, String taskId, String type, Handler handler, int okWhat, int failWhat) {
		super(context, handler, Config.URL_JD_CPS_TASK_DETAIL, okWhat, failWhat);
		dataType = JdcpsTaskDetail.class;
		put("accountId", accountId());
		put("taskId", taskId);
		put("type", type);
	}
}
