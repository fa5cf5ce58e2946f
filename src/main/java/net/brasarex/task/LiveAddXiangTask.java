package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class LiveAddXiangTask extends BaseTask {

	public LiveAddXiangTask(Context context, String accountId, String sourceId, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/liveAddXiang.do", 1, 2);
		put("accountId", accountId);
		put("sourceId", sourceId);
	}
}
