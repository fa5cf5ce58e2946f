package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class WbAddXiangTask extends BaseTask {

	public WbAddXiangTask(Context context, String accountId, String sourceId, String p3, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/wbAddXiang.do", 1, 2);
		put("accountId", accountId);
		put("sourceId", sourceId);
		put("p3", p3);
	}
}
