package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class UserEvaluationTask extends BaseTask {

	public UserEvaluationTask(Context context, String accountId, String orderSourceId, String evaluation_content, String score, Handler handler) {
		super(context, handler, Config.URL_USER_EVALUATION, 1, 0);
		put("accountId", accountId);
		put("orderSourceId", orderSourceId);
		put("evaluation_content", evaluation_content);
		put("score", score);
	}
}
