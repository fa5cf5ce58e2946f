package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class ApplyForMakeTask extends BaseTask {

	public ApplyForMakeTask(Context context, String accountId, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/applyForMake.do", 1, 2);
		put("accountId", accountId);
	}
}
