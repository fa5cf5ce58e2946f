package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class IncomeWeiboDetailTask extends BaseTask {

	public IncomeWeiboDetailTask(Context context, String taskId, String categoryId, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/incomeWeiboDetail.do", 1, 2);
		put("accountId", accountId());
		put("taskId", taskId);
		put("categoryId", categoryId);
	}
}
