package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.ReturnAdvInfo;
import net.brasarex.utils.ToastUtil;

/**
 * 投放文章的广告保存（字段同 ToufBean；reWenType 1 所选文章 articleTypes "id|id"，2 自选文章 articleUrl），成功 8885 带 ReturnAdvInfo
 */
public class ToufCustomSaveTask extends BaseTask {

	public ToufCustomSaveTask(Context context, Handler handler, String advertType, String articleTypes, String assetTitle, String assetContent, String advOpenType, String advLink, String gg_detaill_phone, String weinxincode, String customImgUrl, String qrCodeImgUrl, String templateNames, String articleUrl, String reWenType, Object isShowPhone, String share, Object boolwenan) {
		super(context, handler, Config.URL_SAVE_TOUF, 8885, 2);
		dataType = ReturnAdvInfo.class;
		put("accountId", accountId());
		put("advTemplate", advertType);
		put("articleTypes", articleTypes);
		put("advTitle", assetTitle);
		put("advDetail", assetContent);
		put("advOpenType", advOpenType);
		put("advLink", advLink);
		put("uTelphone", gg_detaill_phone);
		put("weixinNumber", weinxincode);
		put("advImg", customImgUrl);
		put("weixinImg", qrCodeImgUrl);
		put("templateNames", templateNames);
		put("articleUrl", articleUrl);
		put("reWenType", reWenType);
		put("is_show_phone", isShowPhone);
		put("shareWord", share);
		put("isV", boolwenan);
	}

	@Override
	protected void onFail(String message) {
		ToastUtil.show(context, message);
		super.onFail(message);
	}
}
