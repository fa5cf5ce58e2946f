package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class BatchGenerateOrderTask extends BaseTask {

	public BatchGenerateOrderTask(Context context, Object type, Object pYQEntity, Object bool, Handler handler) {
		super(context, handler, Config.URL_batchGenerateOrder, 1, 0);
		put("accountId", accountId());
		put("type", type);
		put("pYQEntity", pYQEntity);
		put("bool", bool);
	}
}
