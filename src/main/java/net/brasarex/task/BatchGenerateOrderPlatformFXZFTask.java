package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class BatchGenerateOrderPlatformFXZFTask extends BaseTask {

	public BatchGenerateOrderPlatformFXZFTask(Context context, String p1, Object pYQEntity, String bool, Handler handler) {
		super(context, handler, Config.HOST + "redSkinOrderAction/batchGenerateOrderPlatformFXZF.do", 1, 2);
		put("accountId", accountId());
		put("p1", p1);
		put("pYQEntity", pYQEntity);
		put("bool", bool);
	}
}
