package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.AllAreaResourceCount;

public class AllResourcesSumTask extends BaseTask {

	public AllResourcesSumTask(Context context, String p1, Handler handler) {
		super(context, handler, Config.HOST + "resourceAction/allResourcesSum.do", 274, -1);
		dataType = AllAreaResourceCount.class;
		put("accountId", accountId());
		put("p1", p1);
	}
}
