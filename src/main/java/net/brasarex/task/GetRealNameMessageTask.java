package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.BrasarexUsers;

public class GetRealNameMessageTask extends BaseTask {

	public GetRealNameMessageTask(Context context, String accountId, Handler handler) {
		super(context, handler, Config.HOST + "accountSystemAction/getRealNameMessage.do", 2, 0);
		dataType = BrasarexUsers.class;
		put("accountId", accountId);
	}
}
