package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.Order;

/**
 * 自选红人下单：jsonresult 为各平台所选资源（[{"categoryId":"69","sourceIds":"12;15"}]），每平台一单；成功 39 带待付的 Order
 */
public class NewResourcesTypeConfirmTask extends BaseTask {

	public NewResourcesTypeConfirmTask(Context context, String jsonresult, Object pYQEntity, String bool, String orderType, String agreeOrder, Handler handler) {
		super(context, handler, Config.URL_batchMultipleOptional, 39, 2);
		dataType = Order.class;
		put("accountId", accountId());
		put("jsonresult", jsonresult);
		put("pYQEntity", pYQEntity);
		put("bool", bool);
		put("orderType", orderType);
		put("agreeOrder", agreeOrder);
	}
}
