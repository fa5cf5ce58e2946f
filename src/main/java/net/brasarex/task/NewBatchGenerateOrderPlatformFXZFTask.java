package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class NewBatchGenerateOrderPlatformFXZFTask extends BaseTask {

	public NewBatchGenerateOrderPlatformFXZFTask(Context context, String p1, Object pYQEntity, String p3, Object handler) {
		super(context, null, Config.HOST + "redSkinOrderAction/newBatchGenerateOrderPlatformFXZF.do", 1, 2);
		put("accountId", accountId());
		put("p1", p1);
		put("pYQEntity", pYQEntity);
		put("p3", p3);
		put("handler", handler);
	}
}
