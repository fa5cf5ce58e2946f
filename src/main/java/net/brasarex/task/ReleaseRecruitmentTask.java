package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.Order;

public class ReleaseRecruitmentTask extends BaseTask {

	public ReleaseRecruitmentTask(Context context, String data, String p2, Handler handler) {
		super(context, handler, Config.URL_RELEASERECRUITMENT, 1, 2);
		dataType = Order.class;
		put("accountId", accountId());
		put("data", data);
		put("p2", p2);
	}
}
