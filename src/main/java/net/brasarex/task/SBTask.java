package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.SupplementMoney;

public class SBTask extends BaseTask {

	public SBTask(Context context, String accountId, String p2, String orderId, Handler handler) {
		super(context, handler, Config.URL_SB, 555, 2);
		dataType = SupplementMoney.class;
		put("accountId", accountId);
		put("p2", p2);
		put("orderId", orderId);
	}
}
