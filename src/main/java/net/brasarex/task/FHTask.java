package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class FHTask extends BaseTask {

	public FHTask(Context context, String recordId, String p2, String kddh, String kdid, Handler handler) {
		super(context, handler, Config.URL_FH_LIST, 520, 2);
		put("accountId", accountId());
		put("recordId", recordId);
		put("p2", p2);
		put("kddh", kddh);
		put("kdid", kdid);
	}
}
