package net.brasarex.task;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

/**
 * 提前结束订单：成功关闭结束弹窗并发 774
 */
public class OrderEndTask extends BaseTask {

	private Object dialog;

	public OrderEndTask(Context context, String accountId, String orderId, String editText, String endtime_order, String productCategoryId, Object dialog, Handler handler) {
		super(context, handler, Config.URL_ORDER, 774, 2);
		put("accountId", accountId);
		put("orderId", orderId);
		put("editText", editText);
		put("endtime_order", endtime_order);
		put("productCategoryId", productCategoryId);
		this.dialog = dialog;
	}

	@Override
	protected void onSuccess(Object data) {
		if (dialog instanceof Dialog) {
			((Dialog) dialog).dismiss();
		}
		super.onSuccess(data);
	}
}
