package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class ResourceApproveTask extends BaseTask {

	public ResourceApproveTask(Context context, String sourceId, String p2, String p3, Handler handler) {
		super(context, handler, Config.HOST + "resourceAction/resourceApprove.do", 1, 2);
		put("accountId", accountId());
		put("sourceId", sourceId);
		put("p2", p2);
		put("p3", p3);
	}
}
