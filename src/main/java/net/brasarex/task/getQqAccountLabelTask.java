package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class getQqAccountLabelTask extends BaseTask {

	public getQqAccountLabelTask(Context context, Handler handler) {
		super(context, handler, Config.URL_getQqAccountLabel, 1, 0);
		put("accountId", accountId());
	}
}
