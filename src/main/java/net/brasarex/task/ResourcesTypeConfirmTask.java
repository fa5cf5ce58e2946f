package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class ResourcesTypeConfirmTask extends BaseTask {

	public ResourcesTypeConfirmTask(Context context, String jsonresult, Object pYQEntity, String bool, Handler handler) {
		super(context, handler, Config.HOST + "resourceAction/resourcesTypeConfirm.do", 1, 2);
		put("accountId", accountId());
		put("jsonresult", jsonresult);
		put("pYQEntity", pYQEntity);
		put("bool", bool);
	}
}
