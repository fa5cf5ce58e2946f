package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class WxMoreTask extends BaseTask {

	public WxMoreTask(Context context, String accountId, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/wxMore.do", 1, 2);
		put("accountId", accountId);
	}
}
