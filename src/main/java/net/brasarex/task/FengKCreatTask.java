package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class FengKCreatTask extends BaseTask {

	public FengKCreatTask(Context context, Handler handler) {
		super(context, handler, Config.HOST + "fengChuangAction/fengKCreat.do", 1, 0);
		put("accountId", accountId());
	}
}
