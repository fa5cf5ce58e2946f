package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class ScoreGetTask extends BaseTask {

	public ScoreGetTask(Context context, String ess, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/scoreGet.do", 1, 0);
		put("accountId", accountId());
		put("ess", ess);
	}
}
