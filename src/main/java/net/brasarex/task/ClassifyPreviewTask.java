package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.utils.ToastUtil;

/**
 * 预览：所选文章放入广告模板（saveId）后的页面地址，成功 3 带地址
 */
public class ClassifyPreviewTask extends BaseTask {

	public ClassifyPreviewTask(Context context, String accountId, Object saveId, String articleId, Handler handler) {
		super(context, handler, Config.URL_getAdvertUrlByArticle, 3, 0);
		put("accountId", accountId);
		put("id", saveId);
		put("articleId", articleId);
	}

	@Override
	protected void onFail(String message) {
		ToastUtil.show(context, message);
		super.onFail(message);
	}
}
