package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import net.brasarex.Listener.FTBackCall;
import net.brasarex.config.Config;
import net.brasarex.entity.ArticleInfo;

/**
 * 文章分类（type 为 2：兴趣标签、文章筛选用），成功时回调带 ArrayList&lt;ArticleInfo&gt;，第一项 "全部"（code_id -1）
 */
public class GetArticleListTask extends BaseTask {

	public GetArticleListTask(Context context, int type, String accountId, FTBackCall backCall) {
		super(context, null, Config.URL_GET_ARTICLE_LIST, 1, 2);
		dataType = new TypeToken<ArrayList<ArticleInfo>>() {}.getType();
		put("type", type);
		put("accountId", accountId);
		this.backCall = backCall;
	}
}
