package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class IntendedUserTask extends BaseTask {

	public IntendedUserTask(Context context, String accountId, String orderId, String pAGE, String keyWord, String state, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/intendedUser.do", 1, 2);
		put("accountId", accountId);
		put("orderId", orderId);
		put("pAGE", pAGE);
		put("keyWord", keyWord);
		put("state", state);
	}
}
