package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class OrderResourseSelectTask extends BaseTask {

	public OrderResourseSelectTask(Context context, String orderId, String completeType, String resourceName, String page, Handler handler) {
		super(context, handler, Config.HOST + "redSkinOrderAction/orderResourseSelect.do", 1, 0);
		put("accountId", accountId());
		put("orderId", orderId);
		put("completeType", completeType);
		put("resourceName", resourceName);
		put("page", page);
	}
}
