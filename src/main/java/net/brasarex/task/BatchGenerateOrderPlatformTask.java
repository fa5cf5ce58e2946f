package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.Order;

public class BatchGenerateOrderPlatformTask extends BaseTask {

	public BatchGenerateOrderPlatformTask(Context context, String categoryIds, Object pYQEntity, String bool, String agreeOrder, Handler handler) {
		super(context, handler, Config.HOST + "redSkinOrderAction/batchGenerateOrderPlatform.do", 40, 2);
		dataType = Order.class;
		put("accountId", accountId());
		put("categoryIds", categoryIds);
		put("pYQEntity", pYQEntity);
		put("bool", bool);
		put("agreeOrder", agreeOrder);
	}
}
