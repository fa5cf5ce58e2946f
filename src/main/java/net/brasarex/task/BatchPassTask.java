package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class BatchPassTask extends BaseTask {

	public BatchPassTask(Context context, String b, Handler handler) {
		super(context, handler, Config.URL_AUDIT_BATCH_TASK, 4, 2);
		put("accountId", accountId());
		put("b", b);
	}
}
