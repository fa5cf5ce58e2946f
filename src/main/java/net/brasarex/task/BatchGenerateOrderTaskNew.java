package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.Order;

/**
 * 投票、红包任务按平台批量下单：categoryIds 平台（"69"，或 "68,69" 各一单）；成功 3 带待付的 Order
 */
public class BatchGenerateOrderTaskNew extends BaseTask {

	public BatchGenerateOrderTaskNew(Context context, String categoryIds, Object pYQEntity, Object bool, Object agreeOrder, Handler handler) {
		super(context, handler, Config.URL_batchGenerateOrder, 3, 2);
		dataType = Order.class;
		put("accountId", accountId());
		put("categoryIds", categoryIds);
		put("pYQEntity", pYQEntity);
		put("bool", bool);
		put("agreeOrder", agreeOrder);
	}
}
