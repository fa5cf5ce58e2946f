package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.CPSUearBean;

public class YXSGroupByTask extends BaseTask {

	public YXSGroupByTask(Context context, String accountId, String orderId, Handler handler) {
		super(context, handler, Config.URL_YXS_BY, 620, 621);
		dataType = CPSUearBean.class;
		put("accountId", accountId);
		put("orderId", orderId);
	}
}
