package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.Order;

/**
 * 定向任务下单（所选资源按平台分单，同 NewResourcesTypeConfirmTask）：成功 39 带待付的 Order
 */
public class ResourcesTypeConfirmTask extends BaseTask {

	public ResourcesTypeConfirmTask(Context context, String jsonresult, Object pYQEntity, String bool, Handler handler) {
		super(context, handler, Config.URL_batchMultipleOptional, 39, 2);
		dataType = Order.class;
		put("accountId", accountId());
		put("jsonresult", jsonresult);
		put("pYQEntity", pYQEntity);
		put("bool", bool);
	}
}
