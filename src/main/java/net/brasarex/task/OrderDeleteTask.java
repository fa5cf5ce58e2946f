package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class OrderDeleteTask extends BaseTask {

	public OrderDeleteTask(Context context, String orderId, Handler handler) {
		super(context, handler, Config.URL_DELETE_ORDER, 3, 2);
		put("accountId", accountId());
		put("orderId", orderId);
	}
}
