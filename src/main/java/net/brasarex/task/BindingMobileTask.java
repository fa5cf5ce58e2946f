package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class BindingMobileTask extends BaseTask {

	public BindingMobileTask(Context context, String phone, String identify, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/bindingMobile.do", 1, -1);
		put("accountId", accountId());
		put("phone", phone);
		put("identify", identify);
	}
}
