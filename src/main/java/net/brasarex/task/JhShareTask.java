package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class JhShareTask extends BaseTask {

	public JhShareTask(Context context, String taskId, Handler handler, int sHARE_SUCESS, int sHARE_ERROR) {
		super(context, handler, Config.URL_JH_GET_SHARE, sHARE_SUCESS, sHARE_ERROR);
		put("accountId", accountId());
		put("taskId", taskId);
	}
}
