package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.AccountSafetyInfo;

public class isRealNameIdentify extends BaseTask {

	public isRealNameIdentify(Context context, String accountId, String p2, Handler handler) {
		super(context, handler, Config.HOST + "accountSystemAction/isRealNameIdentify.do", 1, -1);
		dataType = AccountSafetyInfo.class;
		put("accountId", accountId);
		put("p2", p2);
	}
}
