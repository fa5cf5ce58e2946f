package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.FengChuang;
import net.brasarex.utils.ToastUtil;

/**
 * 自选广告：填的链接（已编码）和所选图片放入广告模板（saveId），成功 2 带 FengChuang
 */
public class OptionalModuleTask extends BaseTask {

	public OptionalModuleTask(Context context, String accountId, Object saveId, String productTitle, String myImgUrl, Handler handler) {
		super(context, handler, Config.URL_toAdvertUrl, 2, 0);
		dataType = FengChuang.class;
		put("accountId", accountId);
		put("id", saveId);
		put("link", productTitle);
		put("imgUrl", myImgUrl);
	}

	@Override
	protected void onFail(String message) {
		ToastUtil.show(context, message);
		super.onFail(message);
	}
}
