package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class SendSMSTask extends BaseTask {

	public SendSMSTask(Context context, String phone_sort, String p2, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/sendSMS.do", 172, 172);
		put("accountId", accountId());
		put("phone_sort", phone_sort);
		put("p2", p2);
	}
}
