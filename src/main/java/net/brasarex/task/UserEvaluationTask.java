package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.RedEvaluateApp;

public class UserEvaluationTask extends BaseTask {

	public UserEvaluationTask(Context context, String accountId, String orderSourceId, String evaluation_content, String score, Handler handler) {
		super(context, handler, Config.URL_USER_EVALUATION, 1, 2);
		dataType = RedEvaluateApp.class;
		put("accountId", accountId);
		put("orderSourceId", orderSourceId);
		put("evaluation_content", evaluation_content);
		put("score", score);
	}
}
