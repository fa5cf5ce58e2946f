package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class ClaimReWenTask extends BaseTask {

	public ClaimReWenTask(Context context, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/claimReWen.do", 1, 0);
		put("accountId", accountId());
	}
}
