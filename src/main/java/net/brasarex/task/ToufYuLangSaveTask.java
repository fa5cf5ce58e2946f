package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.utils.ToastUtil;

/**
 * 投放文章的广告预览：第一篇所选文章（或自选文章）放上广告的页面，成功 8886 带地址
 */
public class ToufYuLangSaveTask extends BaseTask {

	public ToufYuLangSaveTask(Context context, Handler handler, String articleTypes, String gg_title, String customImgUrl, String advertType1, String gg_content, String advLink1, String weinxincode1, String gg_detaill_phone, String qrCodeImgUrl, String advOpenType1, String articleUrl, String reWenType) {
		super(context, handler, Config.URL_YULANG_TOUF, 8886, 2);
		put("accountId", accountId());
		put("articleTypes", articleTypes);
		put("advTitle", gg_title);
		put("advImg", customImgUrl);
		put("advTemplate", advertType1);
		put("advDetail", gg_content);
		put("advLink", advLink1);
		put("weixinNumber", weinxincode1);
		put("uTelphone", gg_detaill_phone);
		put("weixinImg", qrCodeImgUrl);
		put("advOpenType", advOpenType1);
		put("articleUrl", articleUrl);
		put("reWenType", reWenType);
	}

	@Override
	protected void onFail(String message) {
		ToastUtil.show(context, message);
		super.onFail(message);
	}
}
