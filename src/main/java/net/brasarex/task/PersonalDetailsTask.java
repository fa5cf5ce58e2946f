package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.html.entity.AccountSystem;

public class PersonalDetailsTask extends BaseTask {

	public PersonalDetailsTask(Context context, String postUserAccountId, String accountId, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/personalDetails.do", 1, 2);
		dataType = AccountSystem.class;
		put("postUserAccountId", postUserAccountId);
		put("accountId", accountId);
	}
}
