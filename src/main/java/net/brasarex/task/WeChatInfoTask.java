package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class WeChatInfoTask extends BaseTask {

	public WeChatInfoTask(Context context, String code, String openId, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/weChatInfo.do", 1, 0);
		put("accountId", accountId());
		put("code", code);
		put("openId", openId);
	}
}
