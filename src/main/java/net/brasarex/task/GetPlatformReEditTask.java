package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.Order;

public class GetPlatformReEditTask extends BaseTask {

	public GetPlatformReEditTask(Context context, String againOrderId, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/getPlatformReEdit.do", 37, 2);
		dataType = Order.class;
		put("accountId", accountId());
		put("againOrderId", againOrderId);
	}
}
