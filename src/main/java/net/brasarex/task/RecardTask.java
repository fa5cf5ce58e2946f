package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class RecardTask extends BaseTask {

	public RecardTask(Context context, String accountId, Object sourceId, String page, Handler handler) {
		super(context, handler, Config.HOST + "accountSafety/recard.do", 1, 2);
		put("accountId", accountId);
		put("sourceId", sourceId);
		put("page", page);
	}
}
