package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class ReceiveMYMessageTake extends BaseTask {

	public ReceiveMYMessageTake(Context context, int page, Handler handler) {
		super(context, handler, Config.HOST + "notificationAction/receiveMYMessage.do", 1, 0);
		put("accountId", accountId());
		put("page", page);
	}
}
