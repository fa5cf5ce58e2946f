package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class ShowFastCheckTask extends BaseTask {

	public ShowFastCheckTask(Context context, Object accountId, Object orderId, Handler handler) {
		super(context, handler, Config.URL_ShowFastCheck, 5, 6);
		dataType = Integer.class;
		put("accountId", accountId);
		put("orderId", orderId);
	}
}
