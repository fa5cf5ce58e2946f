package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.Listener.FTBackCall;
import net.brasarex.config.Config;

public class GetArticleListTask extends BaseTask {

	public GetArticleListTask(Context context, int p1, String accountId, FTBackCall backCall) {
		super(context, null, Config.URL_GET_ARTICLE_LIST, 1, 2);
		put("p1", p1);
		put("accountId", accountId);
		this.backCall = backCall;
	}
}
