package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class UpdatePlatformTask extends BaseTask {

	public UpdatePlatformTask(Context context, Object orderdata, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/updatePlatform.do", 1, 0);
		put("accountId", accountId());
		put("orderdata", orderdata);
	}
}
