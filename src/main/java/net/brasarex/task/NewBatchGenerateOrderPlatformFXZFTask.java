package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.Order;
import net.brasarex.utils.ToastUtil;

/**
 * 投放文章（浏览、点击单价）的订单，金额为预存款：categoryIds 平台（"69"），bool 是否开增值发票（"true"/"false"），成功 38 带待付的 Order
 */
public class NewBatchGenerateOrderPlatformFXZFTask extends BaseTask {

	public NewBatchGenerateOrderPlatformFXZFTask(Context context, String categoryIds, Object pYQEntity, String bool, Object handler) {
		super(context, (Handler) handler, Config.HOST + "redSkinOrderAction/newBatchGenerateOrderPlatformFXZF.do", 38, 2);
		dataType = Order.class;
		put("accountId", accountId());
		put("categoryIds", categoryIds);
		put("pYQEntity", pYQEntity);
		put("bool", bool);
	}

	@Override
	protected void onFail(String message) {
		ToastUtil.show(context, message);
		super.onFail(message);
	}
}
