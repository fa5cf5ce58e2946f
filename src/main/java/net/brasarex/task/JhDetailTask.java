package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.JhDetail;

public class JhDetailTask extends BaseTask {

	public JhDetailTask(Context context, String p1, Handler handler, int gET_DETAIL_SUCESS, int gET_DETAIL_ERROR) {
		super(context, handler, Config.HOST + "redSkinTaskAction/jhDetail.do", 1, 2);
		dataType = JhDetail.class;
		put("accountId", accountId());
		put("p1", p1);
		put("gET_DETAIL_SUCESS", gET_DETAIL_SUCESS);
		put("gET_DETAIL_ERROR", gET_DETAIL_ERROR);
	}
}
