package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class GetSaotuTask extends BaseTask {

	public GetSaotuTask(Context context, String orderId, Handler handler, int gET_TASK_SUCESS, int gET_TASK_ERROR) {
		super(context, handler, Config.URL_GET_SAO_TU_TASK, gET_TASK_SUCESS, gET_TASK_ERROR);
		put("accountId", accountId());
		put("orderId", orderId);
	}
}
