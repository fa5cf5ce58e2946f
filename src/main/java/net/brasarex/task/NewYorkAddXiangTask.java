package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class NewYorkAddXiangTask extends BaseTask {

	public NewYorkAddXiangTask(Context context, String accountId, String sourceId, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/newYorkAddXiang.do", 1, 2);
		put("accountId", accountId);
		put("sourceId", sourceId);
	}
}
