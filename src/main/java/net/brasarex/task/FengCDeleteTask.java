package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class FengCDeleteTask extends BaseTask {

	public FengCDeleteTask(Context context, Handler handler, Object id, int okWhat) {
		super(context, handler, Config.URL_DELETE_FENGK_TASK, okWhat, 2);
		put("accountId", accountId());
		put("id", id);
	}
}
