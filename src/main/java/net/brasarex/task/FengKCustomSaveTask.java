package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class FengKCustomSaveTask extends BaseTask {

	public FengKCustomSaveTask(Context context, Handler handler, String wxAccount, String mobile, String name, String qrCodeIngUrl, String headImgUrl, String qq, String link, Object advertType, String p10, String customImgUrl) {
		super(context, handler, Config.HOST + "fengChuangAction/fengKCustomSave.do", 1, 2);
		put("accountId", accountId());
		put("wxAccount", wxAccount);
		put("mobile", mobile);
		put("name", name);
		put("qrCodeIngUrl", qrCodeIngUrl);
		put("headImgUrl", headImgUrl);
		put("qq", qq);
		put("link", link);
		put("advertType", advertType);
		put("p10", p10);
		put("customImgUrl", customImgUrl);
	}

	public FengKCustomSaveTask(Context context, Handler handler, String wxAccount, String mobile, String name, String qrCodeIngUrl, String headImgUrl, String qq, String link, Object advertType, String customImgUrl) {
		super(context, handler, Config.HOST + "fengChuangAction/fengKCustomSave.do", 1, 2);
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
