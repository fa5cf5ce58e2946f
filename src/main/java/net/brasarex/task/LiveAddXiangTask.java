package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.LiveResource;

public class LiveAddXiangTask extends BaseTask {

	public LiveAddXiangTask(Context context, String accountId, String sourceId, Handler handler) {
		super(context, handler, Config.URL_ADD_LIVE_XIANG, 666, 2);
		dataType = LiveResource.class;
		put("accountId", accountId);
		put("sourceId", sourceId);
	}
}
