package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.MobileSDKAuthInfo;

/**
 * 芝麻认证参数：成功 38 带 MobileSDKAuthInfo
 */
public class ParamsTask extends BaseTask {

	public ParamsTask(Context context, Handler handler) {
		super(context, handler, Config.URL_ZM_PARAMS, 38, -1);
		dataType = MobileSDKAuthInfo.class;
		put("accountId", accountId());
	}
}
