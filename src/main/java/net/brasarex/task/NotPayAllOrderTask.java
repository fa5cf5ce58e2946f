package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class NotPayAllOrderTask extends BaseTask {

	public NotPayAllOrderTask(Context context, String p1, String password, Handler handler) {
		super(context, handler, Config.HOST + "redSkinOrderAction/notPayAllOrder.do", 1, 0);
		put("accountId", accountId());
		put("p1", p1);
		put("password", password);
	}
}
