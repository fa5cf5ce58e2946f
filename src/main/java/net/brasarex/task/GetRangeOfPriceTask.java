package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class GetRangeOfPriceTask extends BaseTask {

	public GetRangeOfPriceTask(Context context, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/getRangeOfPrice.do", 1, 0);
		put("accountId", accountId());
	}
}
