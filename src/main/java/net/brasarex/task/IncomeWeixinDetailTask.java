package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class IncomeWeixinDetailTask extends BaseTask {

	public IncomeWeixinDetailTask(Context context, String taskId, String categoryId, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/incomeWeixinDetail.do", 1, 2);
		put("accountId", accountId());
		put("taskId", taskId);
		put("categoryId", categoryId);
	}
}
