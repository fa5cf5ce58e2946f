package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.WeixinAccount;

public class WxPublicAddXiangTask extends BaseTask {

	public WxPublicAddXiangTask(Context context, String accountId, String sourceId, Handler handler) {
		super(context, handler, Config.URL_ADD_WEIXINPUBLIC_XIANG, 6, 2);
		dataType = WeixinAccount.class;
		put("accountId", accountId);
		put("sourceId", sourceId);
	}
}
