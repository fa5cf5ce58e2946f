package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class MicroblogPushTask extends BaseTask {

	public MicroblogPushTask(Context context, String weiboToken, String uId, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/microblogPush.do", 1, 0);
		put("accountId", accountId());
		put("weiboToken", weiboToken);
		put("uId", uId);
	}
}
