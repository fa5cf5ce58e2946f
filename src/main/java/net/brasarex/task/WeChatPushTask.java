package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class WeChatPushTask extends BaseTask {

	public WeChatPushTask(Context context, String access_token, String openid, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/weChatPush.do", 1, 0);
		put("accountId", accountId());
		put("access_token", access_token);
		put("openid", openid);
	}
}
