package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class ReceiveMYMessageTake2 extends BaseTask {

	public ReceiveMYMessageTake2(Context context, int page, Handler handler) {
		super(context, handler, Config.HOST + "notificationAction/receiveMYMessageTake2.do", 1, 0);
		put("accountId", accountId());
		put("page", page);
	}
}
