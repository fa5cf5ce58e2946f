package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class SubmitAptitudeTask extends BaseTask {

	public SubmitAptitudeTask(Context context, String accountId, String dwmc, String nsr, String dz, String dianhua, String yinhan, String yhzh, String licenseImgUrl, String taxpayersImgUrl, String idCardImgUrl, Handler handler) {
		super(context, handler, Config.URL_APPLYFOR_APTITUDE, 1, 2);
		put("accountId", accountId);
		put("dwmc", dwmc);
		put("nsr", nsr);
		put("dz", dz);
		put("dianhua", dianhua);
		put("yinhan", yinhan);
		put("yhzh", yhzh);
		put("licenseImgUrl", licenseImgUrl);
		put("taxpayersImgUrl", taxpayersImgUrl);
		put("idCardImgUrl", idCardImgUrl);
	}
}
