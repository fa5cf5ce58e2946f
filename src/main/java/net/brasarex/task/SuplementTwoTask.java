package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class SuplementTwoTask extends BaseTask {

	public SuplementTwoTask(Context context, String orderId, String number, String p3, String p4, Handler handler) {
		super(context, handler, Config.URL_SUPLEMENT_TWO_TASK, 14, 2);
		put("accountId", accountId());
		put("orderId", orderId);
		put("number", number);
		put("p3", p3);
		put("p4", p4);
	}
}
