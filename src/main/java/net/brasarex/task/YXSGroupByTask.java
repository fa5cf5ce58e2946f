package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class YXSGroupByTask extends BaseTask {

	public YXSGroupByTask(Context context, String accountId, String orderId, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/yXSGroupBy.do", 1, 2);
		put("accountId", accountId);
		put("orderId", orderId);
	}
}
