package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class SubmitRealNameTask extends BaseTask {

	public SubmitRealNameTask(Context context, String accountId, String authenticationName, String authenticationNumber, String cardUpside, String invoiceType, Handler handler) {
		super(context, handler, Config.HOST + "accountSystemAction/submitRealName.do", 73, 73);
		put("accountId", accountId);
		put("authenticationName", authenticationName);
		put("authenticationNumber", authenticationNumber);
		put("cardUpside", cardUpside);
		put("invoiceType", invoiceType);
	}
}
