package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class FengCDetailTask extends BaseTask {

	public FengCDetailTask(Context context, Handler handler, String p2, int okWhat) {
		super(context, handler, Config.HOST + "fengChuangAction/fengCDetail.do", okWhat, 2);
		put("accountId", accountId());
		put("p2", p2);
	}
}
