package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class GetRangeOfPricePYQTask extends BaseTask {

	public GetRangeOfPricePYQTask(Context context, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/getRangeOfPricePYQ.do", 1, 0);
		put("accountId", accountId());
	}
}
