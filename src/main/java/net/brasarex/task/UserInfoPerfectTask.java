package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class UserInfoPerfectTask extends BaseTask {

	public UserInfoPerfectTask(Context context, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/userInfoPerfect.do", 1, 0);
		put("accountId", accountId());
	}
}
