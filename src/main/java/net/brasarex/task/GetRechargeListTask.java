package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class GetRechargeListTask extends BaseTask {

	public GetRechargeListTask(Context context, String time, Handler handler, int page) {
		super(context, handler, Config.HOST + "redSkinTaskAction/getRechargeList.do", 1, 0);
		put("accountId", accountId());
		put("time", time);
		put("page", page);
	}
}
