package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class ReleaseWeiBoOrderTask extends BaseTask {

	public ReleaseWeiBoOrderTask(Context context, String taskid, String sourceIds, Object type, Handler handler) {
		super(context, handler, Config.HOST + "redSkinOrderAction/releaseWeiBoOrder.do", 1, 0);
		put("accountId", accountId());
		put("taskid", taskid);
		put("sourceIds", sourceIds);
		put("type", type);
	}
}
