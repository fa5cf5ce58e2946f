package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class ReceiveMessageTake extends BaseTask {

	public ReceiveMessageTake(Context context, String accountId, int page, Handler handler) {
		super(context, handler, Config.HOST + "notificationAction/receiveMessage.do", 1, 0);
		put("accountId", accountId);
		put("page", page);
	}
}
