package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.utils.ToastUtil;

/**
 * 单个订单以余额支付：成功 2（支付页据此进入下单成功页），失败提示服务器的说明（如支付密码错误、余额不足）
 */
public class ReleasePayOrderTask extends BaseTask {

	public ReleasePayOrderTask(Context context, String orderId, String password, Handler handler) {
		super(context, handler, Config.HOST + "redSkinOrderAction/releasePayOrder.do", 2, -1);
		put("accountId", accountId());
		put("orderId", orderId);
		put("password", password);
	}

	@Override
	protected void onFail(String message) {
		ToastUtil.show(context, message);
	}
}
