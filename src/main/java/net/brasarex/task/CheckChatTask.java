package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class CheckChatTask extends BaseTask {

	public CheckChatTask(Context context, Handler handler, String accountId, int okWhat, int failWhat) {
		super(context, handler, Config.URL_CHECK_CHAT, okWhat, failWhat);
		put("accountId", accountId);
	}
}
