package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class ReleaseCountTask extends BaseTask {

	public ReleaseCountTask(Context context, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/releaseCount.do", 1, 0);
		put("accountId", accountId());
	}
}
