package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class QianggouReceivedTask extends BaseTask {

	public QianggouReceivedTask(Context context, String orderId, String page, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/qianggouReceived.do", 1, 0);
		put("accountId", accountId());
		put("orderId", orderId);
		put("page", page);
	}
}
