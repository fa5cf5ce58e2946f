package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

/**
 * 一键登录发送短信验证码：成功 13，失败 12
 */
public class RequestLoginPhoneTask extends BaseTask {

	public RequestLoginPhoneTask(Context context, String phone, Handler handler) {
		super(context, handler, Config.HOST + "accountSystemAction/sendTelCode.do", 13, 12);
		put("phone", phone);
	}
}
