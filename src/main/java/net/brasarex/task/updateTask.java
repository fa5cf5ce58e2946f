package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.Order;

/**
 * 修改订单（草稿）：成功 8 带 Order
 */
public class updateTask extends BaseTask {

	public updateTask(Context context, Object order, Handler handler) {
		super(context, handler, Config.URL_updateTask, 8, 23);
		dataType = Order.class;
		put("accountId", accountId());
		put("order", order);
	}
}
