package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class agegetZbTypesTask extends BaseTask {

	public agegetZbTypesTask(Context context, String p1, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/agegetZbTypes.do", 1, 2);
		put("accountId", accountId());
		put("p1", p1);
	}
}
