package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class ZHIBOSCHTask extends BaseTask {

	public ZHIBOSCHTask(Context context, String orderId, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/zHIBOSCH.do", 1, 2);
		put("accountId", accountId());
		put("orderId", orderId);
	}
}
