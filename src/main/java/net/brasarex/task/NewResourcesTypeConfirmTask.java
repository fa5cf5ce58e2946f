package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class NewResourcesTypeConfirmTask extends BaseTask {

	public NewResourcesTypeConfirmTask(Context context, String jsonresult, Object pYQEntity, String bool, String orderType, String agreeOrder, Handler handler) {
		super(context, handler, Config.HOST + "resourceAction/newResourcesTypeConfirm.do", 1, 2);
		put("accountId", accountId());
		put("jsonresult", jsonresult);
		put("pYQEntity", pYQEntity);
		put("bool", bool);
		put("orderType", orderType);
		put("agreeOrder", agreeOrder);
	}
}
