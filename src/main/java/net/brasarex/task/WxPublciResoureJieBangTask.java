package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class WxPublciResoureJieBangTask extends BaseTask {

	public WxPublciResoureJieBangTask(Context context, String accountId, String accId, String weixinName, String fans, String kan, String shiyong, String jiedan, String img, Handler handler) {
		super(context, handler, Config.URL_RED_WEIXINPUBLICJIEBANG, 3, 2);
		put("accountId", accountId);
		put("accId", accId);
		put("weixinName", weixinName);
		put("fans", fans);
		put("kan", kan);
		put("shiyong", shiyong);
		put("jiedan", jiedan);
		put("img", img);
	}
}
