package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.ResouceStatistics;

public class ReleaseCountTask extends BaseTask {

	public ReleaseCountTask(Context context, Handler handler) {
		super(context, handler, Config.URL_SumResource, 1, 2);
		dataType = ResouceStatistics.class;
		put("accountId", accountId());
	}
}
