package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class BindRealNameTask extends BaseTask {

	public BindRealNameTask(Context context, String accountId, Handler handler) {
		super(context, handler, Config.URL_bindRealName, 1, -1);
		put("accountId", accountId);
	}
}
