package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class redSkinNewTask extends BaseTask {

	public redSkinNewTask(Context context) {
		super(context, null, Config.HOST + "redSkinTaskAction/redSkinNew.do", 1, 2);
		put("accountId", accountId());
	}
}
