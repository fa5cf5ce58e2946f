package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

/**
 * 可领取资源数：成功 8 带 "0/1/2"
 */
public class NewFindSourceNumTask extends BaseTask {

	public NewFindSourceNumTask(Context context, int categoryid, String id, String choose, String command, Handler handler) {
		super(context, handler, Config.URL_SumReceiveResource, 8, 23);
		put("accountId", accountId());
		put("categoryid", categoryid);
		put("id", id);
		put("choose", choose);
		put("command", command);
	}
}
