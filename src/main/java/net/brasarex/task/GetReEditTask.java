package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.Order;

public class GetReEditTask extends BaseTask {

	public GetReEditTask(Context context, String orderId, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/getReEdit.do", 7, -1);
		dataType = Order.class;
		put("accountId", accountId());
		put("orderId", orderId);
	}
}
