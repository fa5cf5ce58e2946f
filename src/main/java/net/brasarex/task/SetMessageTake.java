package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class SetMessageTake extends BaseTask {

	public SetMessageTake(Context context, String accountId, int appNotics, Handler handler) {
		super(context, handler, Config.HOST + "notificationAction/setMessage.do", 1, 0);
		put("accountId", accountId);
		put("appNotics", appNotics);
	}
}
