package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class UserInfoPerfectTask extends BaseTask {

	public UserInfoPerfectTask(Context context, Handler handler) {
		super(context, handler, Config.HOST + "accountSystemAction/findUserInfoPerfectNumber.do", 668, -1);
		dataType = Integer.class;
		put("accountId", accountId());
	}
}
