package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class FengKListTask extends BaseTask {

	public FengKListTask(Context context, Handler handler, Object page, Object handler_what, int okWhat) {
		super(context, handler, Config.HOST + "fengChuangAction/fengKList.do", okWhat, 2);
		put("accountId", accountId());
		put("page", page);
		put("handler_what", handler_what);
	}
}
