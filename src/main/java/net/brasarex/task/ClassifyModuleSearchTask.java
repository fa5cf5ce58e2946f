package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class ClassifyModuleSearchTask extends BaseTask {

	public ClassifyModuleSearchTask(Context context, String accountId, int saveId, Object search, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/classifyModuleSearch.do", 1, 0);
		put("accountId", accountId);
		put("saveId", saveId);
		put("search", search);
	}
}
