package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class UserReportReasonsTask extends BaseTask {

	public UserReportReasonsTask(Context context, String accountId, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/userReportReasons.do", 1, 2);
		put("accountId", accountId);
	}
}
