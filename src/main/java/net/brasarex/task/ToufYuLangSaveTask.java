package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class ToufYuLangSaveTask extends BaseTask {

	public ToufYuLangSaveTask(Context context, Handler handler, String p2, String gg_title, String customImgUrl, String advertType1, String gg_content, String advLink1, String weinxincode1, String gg_detaill_phone, String qrCodeImgUrl, String advOpenType1, String articleUrl, String reWenType) {
		super(context, handler, Config.HOST + "redSkinTaskAction/toufYuLangSave.do", 1, 2);
		put("accountId", accountId());
		put("p2", p2);
		put("gg_title", gg_title);
		put("customImgUrl", customImgUrl);
		put("advertType1", advertType1);
		put("gg_content", gg_content);
		put("advLink1", advLink1);
		put("weinxincode1", weinxincode1);
		put("gg_detaill_phone", gg_detaill_phone);
		put("qrCodeImgUrl", qrCodeImgUrl);
		put("advOpenType1", advOpenType1);
		put("articleUrl", articleUrl);
		put("reWenType", reWenType);
	}
}
