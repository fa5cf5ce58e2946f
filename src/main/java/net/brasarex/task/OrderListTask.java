package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import com.google.gson.reflect.TypeToken;
import java.util.List;
import net.brasarex.config.Config;
import net.brasarex.entity.Order;

/**
 * 我的订单列表（orderState：空 全部，4 待支付，0 审核中，-1 已通过）：成功 1 带 List<Order>，无数据 2
 */
public class OrderListTask extends BaseTask {

	public OrderListTask(Context context, String page, String orderState, Handler handler) {
		super(context, handler, Config.URL_GET_ORDER_LIST, 1, 2);
		dataType = new TypeToken<List<Order>>() {
		}.getType();
		put("accountId", accountId());
		put("page", page);
		put("orderState", orderState);
	}
}
