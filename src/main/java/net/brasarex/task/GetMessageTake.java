package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class GetMessageTake extends BaseTask {

	public GetMessageTake(Context context, String accountId, Handler handler) {
		super(context, handler, Config.HOST + "notificationAction/getMessage.do", 1, 0);
		put("accountId", accountId);
	}
}
