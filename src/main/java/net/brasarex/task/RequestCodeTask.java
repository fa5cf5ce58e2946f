package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

/**
 * 发送短信验证码：成功 13 开始倒计时，失败 12
 */
public class RequestCodeTask extends BaseTask {

	public RequestCodeTask(Context context, String phone, String type, Handler handler) {
		super(context, handler, Config.HOST + "accountSystemAction/sendTelCode.do", 13, 12);
		put("phone", phone);
		put("type", type);
	}
}
