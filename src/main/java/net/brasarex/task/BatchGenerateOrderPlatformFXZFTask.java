package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.Order;
import net.brasarex.utils.ToastUtil;

/**
 * 疯传文章买量等的订单（金额为单价×数量，买量时为预存款×1）：categoryIds 平台（"69"，或 "68,69" 各一单），bool 是否开增值发票（"true"/"false"），成功 38 带待付的 Order
 */
public class BatchGenerateOrderPlatformFXZFTask extends BaseTask {

	public BatchGenerateOrderPlatformFXZFTask(Context context, String categoryIds, Object pYQEntity, String bool, Handler handler) {
		super(context, handler, Config.HOST + "redSkinOrderAction/batchGenerateOrderPlatformFXZF.do", 38, 2);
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
