package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.Order;

public class BatchGenerateOrderTask extends BaseTask {

	public BatchGenerateOrderTask(Context context, Object mtype, Object pYQEntity, Object bool, Handler handler) {
		super(context, handler, Config.URL_batchGenerateOrder, 1, 2);
		dataType = Order.class;
		put("accountId", accountId());
		put("mtype", mtype);
		put("pYQEntity", pYQEntity);
		put("bool", bool);
	}
}
