package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class OrderEndTask extends BaseTask {

	public OrderEndTask(Context context, String accountId, String orderId, String editText, String endtime_order, String productCategoryId, Object dialog, Handler handler) {
		super(context, handler, Config.HOST + "redSkinOrderAction/orderEnd.do", 1, 2);
		put("accountId", accountId);
		put("orderId", orderId);
		put("editText", editText);
		put("endtime_order", endtime_order);
		put("productCategoryId", productCategoryId);
		put("dialog", dialog);
	}
}
