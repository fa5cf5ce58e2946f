package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.FengChuang;
import net.brasarex.entity.FengChuangArticle;
import net.brasarex.utils.ToastUtil;

/**
 * 所选文章放入广告模板（saveId）：成功 1 带 FengChuang（文章标题、链接、放了广告的页面 advertUrl）
 */
public class ClassifyModuleTask extends BaseTask {

	public ClassifyModuleTask(Context context, String accountId, Object saveId, Object catalogId, Object article, Handler handler) {
		super(context, handler, Config.URL_toAdvertByArticle, 1, 0);
		dataType = FengChuang.class;
		put("accountId", accountId);
		put("id", saveId);
		put("catalogId", catalogId);
		put("articleId", ((FengChuangArticle) article).getArticleId());
	}

	@Override
	protected void onFail(String message) {
		ToastUtil.show(context, message);
		super.onFail(message);
	}
}
