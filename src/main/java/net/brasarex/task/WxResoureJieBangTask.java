package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class WxResoureJieBangTask extends BaseTask {

	public WxResoureJieBangTask(Context context, String accountId, String weixinAccount, Handler handler) {
		super(context, handler, Config.URL_RED_WEIXINJIEBANG, 3, 2);
		put("accountId", accountId);
		put("weixinAccount", weixinAccount);
	}
}
