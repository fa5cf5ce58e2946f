package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.utils.ToastUtil;

/**
 * 多平台订单中的一个以余额支付：成功 35，失败提示服务器的说明
 */
public class NotPayAllOrderTask extends BaseTask {

	public NotPayAllOrderTask(Context context, String orderId, String password, Handler handler) {
		super(context, handler, Config.HOST + "redSkinOrderAction/notPayAllOrder.do", 35, -1);
		put("accountId", accountId());
		put("orderId", orderId);
		put("password", password);
	}

	@Override
	protected void onFail(String message) {
		ToastUtil.show(context, message);
	}
}
