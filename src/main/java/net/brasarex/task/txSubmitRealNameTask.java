package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class txSubmitRealNameTask extends BaseTask {

	public txSubmitRealNameTask(Context context, String accountId, String stret_name, String stret_number, String invoiceType, Handler handler) {
		super(context, handler, Config.HOST + "accountSystemAction/txSubmitRealName.do", 1, -1);
		put("accountId", accountId);
		put("stret_name", stret_name);
		put("stret_number", stret_number);
		put("invoiceType", invoiceType);
	}
}
