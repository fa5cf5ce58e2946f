package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class GetRangeOfFansTask extends BaseTask {

	public GetRangeOfFansTask(Context context, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/getRangeOfFans.do", 1, 0);
		put("accountId", accountId());
	}
}
