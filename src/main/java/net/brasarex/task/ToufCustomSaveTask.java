package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class ToufCustomSaveTask extends BaseTask {

	public ToufCustomSaveTask(Context context, Handler handler, String advertType, String p3, String assetTitle, String assetContent, String advOpenType, String advLink, String gg_detaill_phone, String weinxincode, String customImgUrl, String qrCodeImgUrl, String p12, String articleUrl, String reWenType, Object p15, String share, Object boolwenan) {
		super(context, handler, Config.HOST + "redSkinTaskAction/toufCustomSave.do", 1, 2);
		put("accountId", accountId());
		put("advertType", advertType);
		put("p3", p3);
		put("assetTitle", assetTitle);
		put("assetContent", assetContent);
		put("advOpenType", advOpenType);
		put("advLink", advLink);
		put("gg_detaill_phone", gg_detaill_phone);
		put("weinxincode", weinxincode);
		put("customImgUrl", customImgUrl);
		put("qrCodeImgUrl", qrCodeImgUrl);
		put("p12", p12);
		put("articleUrl", articleUrl);
		put("reWenType", reWenType);
		put("p15", p15);
		put("share", share);
		put("boolwenan", boolwenan);
	}
}
