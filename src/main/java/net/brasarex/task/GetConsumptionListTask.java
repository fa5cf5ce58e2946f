package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class GetConsumptionListTask extends BaseTask {

	public GetConsumptionListTask(Context context, String state, String time, Handler handler, int page) {
		super(context, handler, Config.HOST + "redSkinTaskAction/getConsumptionList.do", 1, 0);
		put("accountId", accountId());
		put("state", state);
		put("time", time);
		put("page", page);
	}
}
