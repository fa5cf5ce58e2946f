package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class GetSaotuTask extends BaseTask {

	public GetSaotuTask(Context context, String orderId, Handler handler, int gET_TASK_SUCESS, int gET_TASK_ERROR) {
		super(context, handler, Config.HOST + "redSkinTaskAction/getSaotu.do", 1, 2);
		put("accountId", accountId());
		put("orderId", orderId);
		put("gET_TASK_SUCESS", gET_TASK_SUCESS);
		put("gET_TASK_ERROR", gET_TASK_ERROR);
	}
}
