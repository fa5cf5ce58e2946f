package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class DelTask extends BaseTask {

	public DelTask(Context context, String intentId, String p2, Handler handler, int okWhat, int failWhat) {
		super(context, handler, Config.HOST + "redSkinTaskAction/del.do", okWhat, failWhat);
		put("accountId", accountId());
		put("intentId", intentId);
		put("p2", p2);
	}
}
