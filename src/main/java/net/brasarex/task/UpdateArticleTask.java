package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.ArticleBean;

public class UpdateArticleTask extends BaseTask {

	public UpdateArticleTask(Context context, Handler handler) {
		super(context, handler, Config.URL_UPDATE_ARTICLE, 3, -1);
		names = new String[]{"accountId", "advId", "articleId"};
		dataType = ArticleBean.class;
		put("accountId", accountId());
	}
}
