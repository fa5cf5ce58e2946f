package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class FengchuanNewTask extends BaseTask {

	public FengchuanNewTask(Context context, String orderId, String resourceName, String page, Handler handler) {
		super(context, handler, Config.HOST + "fengChuangAction/fengchuanNew.do", 1, 0);
		put("accountId", accountId());
		put("orderId", orderId);
		put("resourceName", resourceName);
		put("page", page);
	}
}
