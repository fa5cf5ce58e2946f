package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class WxPublicFenleiTask extends BaseTask {

	public WxPublicFenleiTask(Context context, String accountId, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/wxPublicFenlei.do", 1, 0);
		put("accountId", accountId);
	}
}
