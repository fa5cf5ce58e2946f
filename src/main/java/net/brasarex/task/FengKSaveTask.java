package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class FengKSaveTask extends BaseTask {

	public FengKSaveTask(Context context, Handler handler, String templateType, String content, String wxAccount, String mobile, String name, String qrCodeIngUrl, String headImgUrl, String qq, String title, String link, Object advertType, String id, String gg_qrcodeImgUrl) {
		super(context, handler, Config.URL_SAVE_FENGK_TASK, 9801, 2);
		dataType = Integer.class;
		put("accountId", accountId());
		put("templateType", templateType);
		put("content", content);
		put("wxAccount", wxAccount);
		put("mobile", mobile);
		put("name", name);
		put("qrCodeIngUrl", qrCodeIngUrl);
		put("headImgUrl", headImgUrl);
		put("qq", qq);
		put("title", title);
		put("link", link);
		put("advertType", advertType);
		put("id", id);
		put("gg_qrcodeImgUrl", gg_qrcodeImgUrl);
	}

	public FengKSaveTask(Context context, Handler handler, String templateType, String content, String wxAccount, String mobile, String name, String qrCodeIngUrl, String headImgUrl, String qq, String title, String link, Object advertType, String gg_qrcodeImgUrl) {
		super(context, handler, Config.URL_SAVE_FENGK_TASK, 9801, 2);
		dataType = Integer.class;
		put("accountId", accountId());
		put("templateType", templateType);
		put("content", content);
		put("wxAccount", wxAccount);
		put("mobile", mobile);
		put("name", name);
		put("qrCodeIngUrl", qrCodeIngUrl);
		put("headImgUrl", headImgUrl);
		put("qq", qq);
		put("title", title);
		put("link", link);
		put("advertType", advertType);
		put("gg_qrcodeImgUrl", gg_qrcodeImgUrl);
	}
}
