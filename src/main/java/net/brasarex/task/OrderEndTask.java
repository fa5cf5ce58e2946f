package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class OrderEndTask extends BaseTask {

	public OrderEndTask(Context context, String p1, String orderId, String text, String endtime_order, String productCategoryId, Object dialog, Handler handler) {
		super(context, handler, Config.HOST + "redSkinOrderAction/orderEnd.do", 1, 0);
		put("accountId", accountId());
		put("p1", p1);
		put("orderId", orderId);
		put("text", text);
		put("endtime_order", endtime_order);
		put("productCategoryId", productCategoryId);
		put("dialog", dialog);
	}
}
