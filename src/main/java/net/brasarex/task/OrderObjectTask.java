package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.Order;

/**
 * 一个订单（旧版订单详情）：成功 1 带 Order，失败 2 带提示
 */
public class OrderObjectTask extends BaseTask {

	public OrderObjectTask(Context context, String orderId, Handler handler) {
		super(context, handler, Config.URL_GET_ORDER_OBJECT, 1, 2);
		dataType = Order.class;
		put("accountId", accountId());
		put("orderId", orderId);
	}
}
