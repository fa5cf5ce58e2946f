package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class WxPublicAddXiangTask extends BaseTask {

	public WxPublicAddXiangTask(Context context, String accountId, String sourceId, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/wxPublicAddXiang.do", 1, 2);
		put("accountId", accountId);
		put("sourceId", sourceId);
	}
}
