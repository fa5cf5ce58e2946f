package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class GetPhoneNumberTake extends BaseTask {

	public GetPhoneNumberTake(Context context, String accountId, Handler handler) {
		super(context, handler, Config.HOST + "accountSafety/getTelphoneByAccountId.do", 2, 2);
		put("accountId", accountId);
	}
}
