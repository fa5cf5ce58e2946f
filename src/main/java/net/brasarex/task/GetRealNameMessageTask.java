package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class GetRealNameMessageTask extends BaseTask {

	public GetRealNameMessageTask(Context context, String accountId, Handler handler) {
		super(context, handler, Config.HOST + "accountSystemAction/getRealNameMessage.do", 1, 2);
		put("accountId", accountId);
	}
}
