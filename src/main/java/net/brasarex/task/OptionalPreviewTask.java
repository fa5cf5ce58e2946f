package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.utils.ToastUtil;

/**
 * 自选广告预览：填的链接（已编码）放入广告模板（saveId）后的页面地址，成功 1 带地址
 */
public class OptionalPreviewTask extends BaseTask {

	public OptionalPreviewTask(Context context, String accountId, Object saveId, String productTitle, Handler handler) {
		super(context, handler, Config.URL_getAdvertUrlByUrl, 1, 0);
		put("accountId", accountId);
		put("id", saveId);
		put("link", productTitle);
	}

	@Override
	protected void onFail(String message) {
		ToastUtil.show(context, message);
		super.onFail(message);
	}
}
