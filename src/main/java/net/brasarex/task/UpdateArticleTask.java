package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class UpdateArticleTask extends BaseTask {

	public UpdateArticleTask(Context context, Handler handler) {
		super(context, handler, Config.URL_UPDATE_ARTICLE, 1, -1);
		put("accountId", accountId());
	}
}
