package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class GetAccountInfoTask extends BaseTask {

	public GetAccountInfoTask(Context context, Handler handler, String accountId) {
		super(context, handler, Config.HOST + "redSkinTaskAction/getAccountInfo.do", 1, 2);
		put("accountId", accountId);
	}
}
