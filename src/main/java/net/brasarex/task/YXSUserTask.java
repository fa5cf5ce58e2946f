package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class YXSUserTask extends BaseTask {

	public YXSUserTask(Context context, String accountId, String orderId, String pAGE, String keyWord, String state, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/yXSUser.do", 1, 2);
		put("accountId", accountId);
		put("orderId", orderId);
		put("pAGE", pAGE);
		put("keyWord", keyWord);
		put("state", state);
	}
}
