package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class FindWithdrawlsPassWordFirstTask extends BaseTask {

	public FindWithdrawlsPassWordFirstTask(Context context, String accountId, String phone, String identify_code, Handler handler, String types) {
		super(context, handler, Config.HOST + "accountSystemAction/findWithdrawlsPassWordFirst.do", 1, 1);
		put("accountId", accountId);
		put("phone", phone);
		put("identify_code", identify_code);
		put("types", types);
	}
}
