package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class PlatforNameTask extends BaseTask {

	public PlatforNameTask(Context context, String type, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/platforName.do", 999, 999);
		put("accountId", accountId());
		put("type", type);
	}
}
