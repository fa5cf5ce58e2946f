package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.html.entity.AccountSystem;

public class GetAccountInfoTask extends BaseTask {

	public GetAccountInfoTask(Context context, Handler handler, String accountId) {
		super(context, handler, Config.HOST + "redSkinTaskAction/getAccountInfo.do", 2, 0);
		dataType = AccountSystem.class;
		put("accountId", accountId);
	}
}
