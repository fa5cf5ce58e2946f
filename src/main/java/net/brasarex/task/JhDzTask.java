package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class JhDzTask extends BaseTask {

	public JhDzTask(Context context, String taskId, Handler handler, int dZ_SUCESS, int dZ_ERROR) {
		super(context, handler, Config.URL_JH_DZ, dZ_SUCESS, dZ_ERROR);
		put("accountId", accountId());
		put("taskId", taskId);
	}
}
