package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.Order;

public class ZHIBOSCHTask extends BaseTask {

	public ZHIBOSCHTask(Context context, String orderId, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/zHIBOSCH.do", 131, 2);
		dataType = Order.class;
		put("accountId", accountId());
		put("orderId", orderId);
	}
}
