package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.GroupByBean;

public class IntroduceGroupByTask extends BaseTask {

	public IntroduceGroupByTask(Context context, String accountId, String orderId, Handler handler) {
		super(context, handler, Config.URL_INTENED_BY, 620, 621);
		dataType = GroupByBean.class;
		put("accountId", accountId);
		put("orderId", orderId);
	}
}
