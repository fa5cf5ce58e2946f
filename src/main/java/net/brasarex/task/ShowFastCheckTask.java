package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class ShowFastCheckTask extends BaseTask {

	public ShowFastCheckTask(Context context, Object accountId, Object orderId, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/showFastCheck.do", 1, 0);
		put("accountId", accountId);
		put("orderId", orderId);
	}
}
