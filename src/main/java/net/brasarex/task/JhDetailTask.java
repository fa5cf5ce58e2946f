package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.JhDetail;

public class JhDetailTask extends BaseTask {

	public JhDetailTask(Context context, String taskId, Handler handler, int gET_DETAIL_SUCESS, int gET_DETAIL_ERROR) {
		super(context, handler, Config.URL_JH_TASK_DETAIL, gET_DETAIL_SUCESS, gET_DETAIL_ERROR);
		dataType = JhDetail.class;
		put("accountId", accountId());
		put("taskId", taskId);
	}
}
