package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.ResouceStatistics;

public class FengKCreatTask extends BaseTask {

	public FengKCreatTask(Context context, Handler handler) {
		super(context, handler, Config.HOST + "fengChuangAction/fengKCreat.do", 1, 2);
		dataType = ResouceStatistics.class;
		put("accountId", accountId());
	}
}
