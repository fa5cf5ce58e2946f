package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class SubmitApplyForMakeTask extends BaseTask {

	public SubmitApplyForMakeTask(Context context, String accountId, String mAKE, String makeMoney, String invoiceName, String proviceShensss, String provicesss, String location, String olderId, String recipients, String phones, String imgUrl, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/submitApplyForMake.do", 1, 2);
		put("accountId", accountId);
		put("mAKE", mAKE);
		put("makeMoney", makeMoney);
		put("invoiceName", invoiceName);
		put("proviceShensss", proviceShensss);
		put("provicesss", provicesss);
		put("location", location);
		put("olderId", olderId);
		put("recipients", recipients);
		put("phones", phones);
		put("imgUrl", imgUrl);
	}
}
