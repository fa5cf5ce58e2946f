package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class TaskResourceListTask extends BaseTask {

	public TaskResourceListTask(Context context, Handler handler, String accountId, int page, String iszf, String addressId, String priceId, String fansCountId, String ss, String type) {
		super(context, handler, Config.HOST + "resourceAction/taskResourceList.do", 1, 0);
		put("accountId", accountId);
		put("page", page);
		put("iszf", iszf);
		put("addressId", addressId);
		put("priceId", priceId);
		put("fansCountId", fansCountId);
		put("ss", ss);
		put("type", type);
	}
}
