package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class UserAllSourceTask extends BaseTask {

	public UserAllSourceTask(Context context, Handler handler) {
		super(context, handler, Config.HOST + "accountSystemAction/findUserAllSource.do", 1, 2);
		put("accountId", accountId());
	}
}
