package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class hygetZbTypesTask extends BaseTask {

	public hygetZbTypesTask(Context context, String p1, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/hygetZbTypes.do", 1, 2);
		put("accountId", accountId());
		put("p1", p1);
	}
}
