package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.html.entity.AccountSystem;

/**
 * 个人资料：成功 2 带 AccountSystem
 */
public class GetMessageTake extends BaseTask {

	public GetMessageTake(Context context, String accountId, Handler handler) {
		super(context, handler, Config.HOST + "accountSystemAction/accountInfo.do", 2, 0);
		dataType = AccountSystem.class;
		put("accountId", accountId);
	}
}
