package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

/**
 * 注册短信验证码（带图形码）：成功 3 开始倒计时，失败 2
 */
public class NewRequestVoiceCodeTask extends BaseTask {

	public NewRequestVoiceCodeTask(Context context, String phone, String type, String imgCode, Handler handler) {
		super(context, handler, Config.URL_sendRegisteredCode, 3, 2);
		put("phone", phone);
		put("type", type);
		put("imgCode", imgCode);
	}
}
