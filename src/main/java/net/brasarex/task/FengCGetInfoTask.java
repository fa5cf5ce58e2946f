package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.FengChuang;

public class FengCGetInfoTask extends BaseTask {

	public FengCGetInfoTask(Context context, Handler handler, int okWhat) {
		super(context, handler, Config.URL_GET_INFO_FENGK_TASK, okWhat, 2);
		dataType = FengChuang.class;
		put("accountId", accountId());
	}
}
