package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.FengChuang;

public class ClassifyModuleTask extends BaseTask {

	public ClassifyModuleTask(Context context, String accountId, Object saveId, Object catalogId, Object article, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/classifyModule.do", 1, 2);
		dataType = FengChuang.class;
		put("accountId", accountId);
		put("saveId", saveId);
		put("catalogId", catalogId);
		put("article", article);
	}
}
