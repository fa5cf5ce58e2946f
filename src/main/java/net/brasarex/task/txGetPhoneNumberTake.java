package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class txGetPhoneNumberTake extends BaseTask {

	public txGetPhoneNumberTake(Context context, String accountId, Handler handler) {
		super(context, handler, Config.HOST + "accountSafety/getTelphoneByAccountId.do", 65, 0);
		put("accountId", accountId);
	}
}
