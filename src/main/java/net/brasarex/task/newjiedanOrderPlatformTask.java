package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.Order;

public class newjiedanOrderPlatformTask extends BaseTask {

	public newjiedanOrderPlatformTask(Context context, String categoryIds, Object pYQEntity, String bool, Object screening, String agreeOrder, String isArea, String province, String city, String area, Handler handler) {
		super(context, handler, Config.URL_jiedanOrder, 113, 2);
		dataType = Order.class;
		put("accountId", accountId());
		put("categoryIds", categoryIds);
		put("pYQEntity", pYQEntity);
		put("bool", bool);
		put("screening", screening);
		put("agreeOrder", agreeOrder);
		put("isArea", isArea);
		put("province", province);
		put("city", city);
		put("area", area);
	}
}
