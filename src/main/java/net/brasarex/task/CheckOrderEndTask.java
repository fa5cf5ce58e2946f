package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.AheadEndTaskInfo;

public class CheckOrderEndTask extends BaseTask {

	public CheckOrderEndTask(Context context, String accountId, String orderId, String productCategoryId, Handler handler) {
		super(context, handler, Config.URL_CHECK_ORDER, 733, 2);
		dataType = AheadEndTaskInfo.class;
		put("accountId", accountId);
		put("orderId", orderId);
		put("productCategoryId", productCategoryId);
	}
}
