package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.NewsAccount;

public class NewYorkAddXiangTask extends BaseTask {

	public NewYorkAddXiangTask(Context context, String accountId, String sourceId, Handler handler) {
		super(context, handler, Config.URL_ADD_XINWEN_XIANG, 6, 2);
		dataType = NewsAccount.class;
		put("accountId", accountId);
		put("sourceId", sourceId);
	}
}
