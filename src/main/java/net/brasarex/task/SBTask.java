package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class SBTask extends BaseTask {

	public SBTask(Context context, String accountId, String p2, String orderId, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/sB.do", 1, 2);
		put("accountId", accountId);
		put("p2", p2);
		put("orderId", orderId);
	}
}
