package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

/**
 * 图形验证码：成功 115 带图片地址
 */
public class GetCodeCheckTask extends BaseTask {

	public GetCodeCheckTask(Context context, String phone, Handler handler) {
		super(context, handler, Config.URL_getCodeCheck, 115, 114);
		put("phone", phone);
	}
}
