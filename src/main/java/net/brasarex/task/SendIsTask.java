package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class SendIsTask extends BaseTask {

	public SendIsTask(Context context, Handler handler) {
		super(context, handler, Config.URL_SENDIS, 171, 23);
		dataType = Integer.class;
		put("accountId", accountId());
	}
}
