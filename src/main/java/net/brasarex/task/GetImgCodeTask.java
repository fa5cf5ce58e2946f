package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

/**
 * 图形验证码的文字：成功 116
 */
public class GetImgCodeTask extends BaseTask {

	public GetImgCodeTask(Context context, String phone, Handler handler) {
		super(context, handler, Config.URL_GetImgCode, 116, 117);
		put("phone", phone);
	}
}
