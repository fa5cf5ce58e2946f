package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.html.entity.AccountSystem;

public class BindingMobileTask extends BaseTask {

	public BindingMobileTask(Context context, String phone, String identify, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/bindingMobile.do", 11, -1);
		dataType = AccountSystem.class;
		put("accountId", accountId());
		put("phone", phone);
		put("identify", identify);
	}
}
