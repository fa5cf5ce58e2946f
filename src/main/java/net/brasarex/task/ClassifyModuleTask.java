package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class ClassifyModuleTask extends BaseTask {

	public ClassifyModuleTask(Context context, String accountId, int saveId, Object catalogId, Object article, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/classifyModule.do", 1, 0);
		put("accountId", accountId);
		put("saveId", saveId);
		put("catalogId", catalogId);
		put("article", article);
	}
}
