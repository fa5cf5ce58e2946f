package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class CheckOrderEndTask extends BaseTask {

	public CheckOrderEndTask(Context context, String p1, String orderId, String productCategoryId, Handler handler) {
		super(context, handler, Config.URL_CHECK_ORDER, 1, 0);
		put("accountId", accountId());
		put("p1", p1);
		put("orderId", orderId);
		put("productCategoryId", productCategoryId);
	}
}
