package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.RedSign;

/**
 * 签到日历：成功 1 带 RedSign[]
 */
public class SignDetailTask extends BaseTask {

	public SignDetailTask(Context context, String accountId, Handler handler) {
		super(context, handler, Config.URL_SignDetail, 1, 2);
		dataType = RedSign[].class;
		put("accountId", accountId);
	}
}
