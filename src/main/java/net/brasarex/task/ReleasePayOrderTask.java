package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.AccountSafetyInfo;

public class ReleasePayOrderTask extends BaseTask {

	public ReleasePayOrderTask(Context context, String orderId, String password, Handler handler) {
		super(context, handler, Config.HOST + "redSkinOrderAction/releasePayOrder.do", 1, 2);
		dataType = AccountSafetyInfo.class;
		put("accountId", accountId());
		put("orderId", orderId);
		put("password", password);
	}
}
