package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class ShowWithdrawMobileTask extends BaseTask {

	public ShowWithdrawMobileTask(Context context, String phone, String identify, Handler handler) {
		super(context, handler, Config.HOST + "redSkinNewWithdrawals/showWithdrawMobile.do", 1, -1);
		put("accountId", accountId());
		put("phone", phone);
		put("identify", identify);
	}
}
