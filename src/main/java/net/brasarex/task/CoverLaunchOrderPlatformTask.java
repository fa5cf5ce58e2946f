package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class CoverLaunchOrderPlatformTask extends BaseTask {

	public CoverLaunchOrderPlatformTask(Context context, String p1, Object pYQEntity, Object bool, Object orderType, Object agreeOrder, Handler handler) {
		super(context, handler, Config.HOST + "redSkinOrderAction/coverLaunchOrderPlatform.do", 1, 2);
		put("accountId", accountId());
		put("p1", p1);
		put("pYQEntity", pYQEntity);
		put("bool", bool);
		put("orderType", orderType);
		put("agreeOrder", agreeOrder);
	}
}
