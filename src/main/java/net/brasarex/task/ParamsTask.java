package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class ParamsTask extends BaseTask {

	public ParamsTask(Context context, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/params.do", 1, 0);
		put("accountId", accountId());
	}
}
