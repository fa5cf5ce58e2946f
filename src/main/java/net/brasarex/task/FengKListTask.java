package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class FengKListTask extends BaseTask {

	public FengKListTask(Context context, Handler handler, int page, int okWhat, int failWhat) {
		super(context, handler, Config.HOST + "fengChuangAction/fengKList.do", okWhat, failWhat);
		put("accountId", accountId());
		put("page", page);
	}
}
