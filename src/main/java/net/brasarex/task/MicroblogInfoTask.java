package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class MicroblogInfoTask extends BaseTask {

	public MicroblogInfoTask(Context context, String accessToken, String uId, Handler handler) {
		super(context, handler, Config.HOST + "accountSystemAction/microblogInfo.do", 1, 0);
		put("accountId", accountId());
		put("accessToken", accessToken);
		put("uId", uId);
	}
}
