package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.Order;

public class CoverLaunchOrderPlatformTask extends BaseTask {

	public CoverLaunchOrderPlatformTask(Context context, String categoryIds, Object pYQEntity, Object bool, Object orderType, Object agreeOrder, Handler handler) {
		super(context, handler, Config.URL_coverOrder, 112, 2);
		dataType = Order.class;
		put("accountId", accountId());
		put("categoryIds", categoryIds);
		put("pYQEntity", pYQEntity);
		put("bool", bool);
		put("orderType", orderType);
		put("agreeOrder", agreeOrder);
	}
}
