package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class DetailsMessageTake extends BaseTask {

	public DetailsMessageTake(Context context, String accountId, int notificationId, Handler handler, String p4) {
		super(context, handler, Config.HOST + "notificationAction/detailsMessage.do", 1, 0);
		put("accountId", accountId);
		put("notificationId", notificationId);
		put("p4", p4);
	}
}
