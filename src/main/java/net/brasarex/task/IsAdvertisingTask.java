package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

/**
 * 页面底部广告：有广告 85 带地址，无 86
 */
public class IsAdvertisingTask extends BaseTask {

	public IsAdvertisingTask(Context context, Handler handler) {
		super(context, handler, Config.URL_GET_FENGK_LIST_TASK, 85, 86);
		put("accountId", accountId());
	}
}
