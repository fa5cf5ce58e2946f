package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class PersonalDetailsTask extends BaseTask {

	public PersonalDetailsTask(Context context, Object postUserAccountId, String accountId, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/personalDetails.do", 1, 0);
		put("postUserAccountId", postUserAccountId);
		put("accountId", accountId);
	}
}
