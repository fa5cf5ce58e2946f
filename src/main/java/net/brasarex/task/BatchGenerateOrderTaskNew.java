package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class BatchGenerateOrderTaskNew extends BaseTask {

	public BatchGenerateOrderTaskNew(Context context, int p1, Object pYQEntity, Object bool, Object agreeOrder, Handler handler) {
		super(context, handler, Config.URL_batchGenerateOrder, 1, 0);
		put("accountId", accountId());
		put("p1", p1);
		put("pYQEntity", pYQEntity);
		put("bool", bool);
		put("agreeOrder", agreeOrder);
	}
}
