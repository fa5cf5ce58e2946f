package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.Order;
import net.brasarex.utils.ToastUtil;

/**
 * 投放文章（浏览、点击单价）的订单，金额为预存款：p1 平台（"69"），p3 是否开增值发票（"true"/"false"），成功 38 带待付的 Order
 */
public class NewBatchGenerateOrderPlatformFXZFTask extends BaseTask {

	public NewBatchGenerateOrderPlatformFXZFTask(Context context, String p1, Object pYQEntity, String p3, Object handler) {
		super(context, (Handler) handler, Config.HOST + "redSkinOrderAction/newBatchGenerateOrderPlatformFXZF.do", 38, 2);
		dataType = Order.class;
		put("accountId", accountId());
		put("categoryIds", p1);
		put("pYQEntity", pYQEntity);
		put("bool", p3);
	}

	@Override
	protected void onFail(String message) {
		ToastUtil.show(context, message);
		super.onFail(message);
	}
}
