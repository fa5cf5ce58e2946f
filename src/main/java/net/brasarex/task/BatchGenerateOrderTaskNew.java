package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.Order;

public class BatchGenerateOrderTaskNew extends BaseTask {

	public BatchGenerateOrderTaskNew(Context context, String p1, Object pYQEntity, Object bool, Object agreeOrder, Handler handler) {
		super(context, handler, Config.URL_batchGenerateOrder, 1, 2);
		dataType = Order.class;
		put("accountId", accountId());
		put("p1", p1);
		put("pYQEntity", pYQEntity);
		put("bool", bool);
		put("agreeOrder", agreeOrder);
	}
}
