package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.utils.ToastUtil;

/**
 * 预览：搜到的文章放入广告模板（saveId）后的页面地址，成功 6 带地址
 */
public class ClassifyPreviewSearchTask extends BaseTask {

	public ClassifyPreviewSearchTask(Context context, String accountId, Object saveId, String createUrl, Object link, Handler handler) {
		super(context, handler, Config.URL_getAdvertUrlBySearch, 6, 0);
		put("accountId", accountId);
		put("id", saveId);
		put("createUrl", createUrl);
		put("link", link);
	}

	@Override
	protected void onFail(String message) {
		ToastUtil.show(context, message);
		super.onFail(message);
	}
}
