package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class ResouresDeleteTask extends BaseTask {

	public ResouresDeleteTask(Context context, String sourceId, Handler handler) {
		super(context, handler, Config.HOST + "friendsAction/friendsDelete.do", 15, 0);
		put("accountId", accountId());
		put("sourceId", sourceId);
	}
}
