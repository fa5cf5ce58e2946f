package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class FengKCustomSaveTask extends BaseTask {

	public FengKCustomSaveTask(Context context, Handler handler, String wxAccount, String mobile, String name, String qrCodeIngUrl, String headImgUrl, String qq, String link, Object advertType, String id, String customImgUrl) {
		super(context, handler, Config.URL_SAVE_CUSTOM_FENGK_TASK, 9801, 2);
		dataType = Integer.class;
		put("accountId", accountId());
		put("wxAccount", wxAccount);
		put("mobile", mobile);
		put("name", name);
		put("qrCodeIngUrl", qrCodeIngUrl);
		put("headImgUrl", headImgUrl);
		put("qq", qq);
		put("link", link);
		put("advertType", advertType);
		put("id", id);
		put("customImgUrl", customImgUrl);
	}

	public FengKCustomSaveTask(Context context, Handler handler, String wxAccount, String mobile, String name, String qrCodeIngUrl, String headImgUrl, String qq, String link, Object advertType, String customImgUrl) {
		super(context, handler, Config.URL_SAVE_CUSTOM_FENGK_TASK, 9801, 2);
		dataType = Integer.class;
		put("accountId", accountId());
		put("wxAccount", wxAccount);
		put("mobile", mobile);
		put("name", name);
		put("qrCodeIngUrl", qrCodeIngUrl);
		put("headImgUrl", headImgUrl);
		put("qq", qq);
		put("link", link);
		put("advertType", advertType);
		put("customImgUrl", customImgUrl);
	}
}
