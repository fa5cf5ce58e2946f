package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class ToufCustomSaveTask extends BaseTask {

	public ToufCustomSaveTask(Context context, Handler handler, String advertType, int okWhat, String assetTitle, String assetContent, String advOpenType, String advLink, String gg_detaill_phone, String weinxincode, String customImgUrl, String qrCodeImgUrl, int failWhat, String articleUrl, String reWenType, Object p15, String share, Object boolwenan) {
		super(context, handler, Config.HOST + "redSkinTaskAction/toufCustomSave.do", okWhat, failWhat);
		put("accountId", accountId());
		put("advertType", advertType);
		put("assetTitle", assetTitle);
		put("assetContent", assetContent);
		put("advOpenType", advOpenType);
		put("advLink", advLink);
		put("gg_detaill_phone", gg_detaill_phone);
		put("weinxincode", weinxincode);
		put("customImgUrl", customImgUrl);
		put("qrCodeImgUrl", qrCodeImgUrl);
		put("articleUrl", articleUrl);
		put("reWenType", reWenType);
		put("p15", p15);
		put("share", share);
		put("boolwenan", boolwenan);
	}
}
