package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class FengGetIdTask extends BaseTask {

	public FengGetIdTask(Context context, Handler handler, String intValue, int okWhat, int failWhat) {
		super(context, handler, Config.HOST + "fengChuangAction/fengGetId.do", okWhat, failWhat);
		put("accountId", accountId());
		put("id", intValue);
	}
}
