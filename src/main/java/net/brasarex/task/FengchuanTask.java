package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class FengchuanTask extends BaseTask {

	public FengchuanTask(Context context, String orderId, String resourceName, String page, Handler handler) {
		super(context, handler, Config.HOST + "fengChuangAction/fengchuan.do", 1, 0);
		put("accountId", accountId());
		put("orderId", orderId);
		put("resourceName", resourceName);
		put("page", page);
	}
}
