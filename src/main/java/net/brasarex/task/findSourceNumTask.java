package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class findSourceNumTask extends BaseTask {

	public findSourceNumTask(Context context, int categoryid, String id, String choose, String command, Handler handler) {
		super(context, handler, Config.URL_SumReceiveResource, 1, 0);
		put("accountId", accountId());
		put("categoryid", categoryid);
		put("id", id);
		put("choose", choose);
		put("command", command);
	}
}
