package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.FengChuang;

public class FengCDetailTask extends BaseTask {

	public FengCDetailTask(Context context, Handler handler, String id, int okWhat) {
		super(context, handler, Config.URL_GET_FENGK_DETAIL, okWhat, 2);
		dataType = FengChuang.class;
		put("accountId", accountId());
		put("id", id);
	}
}
