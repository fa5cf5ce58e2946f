package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.AccountSafetyInfo;

public class NotPayAllOrderTask extends BaseTask {

	public NotPayAllOrderTask(Context context, String p1, String password, Handler handler) {
		super(context, handler, Config.HOST + "redSkinOrderAction/notPayAllOrder.do", 1, 2);
		dataType = AccountSafetyInfo.class;
		put("accountId", accountId());
		put("p1", p1);
		put("password", password);
	}
}
