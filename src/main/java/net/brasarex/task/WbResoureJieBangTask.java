package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class WbResoureJieBangTask extends BaseTask {

	public WbResoureJieBangTask(Context context, String accountId, Object weiboAccounts, Handler handler) {
		super(context, handler, Config.URL_RED_WEIBOJIEBANG, 15, 2);
		put("accountId", accountId);
		put("weiboAccounts", weiboAccounts);
	}
}
