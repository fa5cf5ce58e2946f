package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.utils.ToastUtil;

/**
 * 批量订单（orderIds 以逗号分隔）以余额支付：成功 34，失败提示服务器的说明
 */
public class PayAllOrderTask extends BaseTask {

	public PayAllOrderTask(Context context, String orderId, String password, Handler handler) {
		super(context, handler, Config.URL_payAllOrder, 34, -1);
		put("accountId", accountId());
		put("orderIds", orderId);
		put("password", password);
	}

	@Override
	protected void onFail(String message) {
		ToastUtil.show(context, message);
	}
}
