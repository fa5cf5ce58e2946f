package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.Order;

public class ylOrderPayCallbackTask extends BaseTask {

	public ylOrderPayCallbackTask(Context context, String orderIds, String orderPrice, String billId, Handler handler) {
		super(context, handler, Config.URL_ylOrderPayCallback, 290, 324);
		dataType = Order.class;
		put("accountId", accountId());
		put("orderIds", orderIds);
		put("orderPrice", orderPrice);
		put("billId", billId);
	}
}
