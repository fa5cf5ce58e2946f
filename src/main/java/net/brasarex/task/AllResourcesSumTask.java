package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class AllResourcesSumTask extends BaseTask {

	public AllResourcesSumTask(Context context, String p1, Handler handler) {
		super(context, handler, Config.HOST + "resourceAction/allResourcesSum.do", 1, 0);
		put("accountId", accountId());
		put("p1", p1);
	}
}
