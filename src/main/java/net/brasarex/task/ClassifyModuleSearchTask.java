package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.FengChuang;

public class ClassifyModuleSearchTask extends BaseTask {

	public ClassifyModuleSearchTask(Context context, String accountId, Object saveId, Object search, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/classifyModuleSearch.do", 1, 2);
		dataType = FengChuang.class;
		put("accountId", accountId);
		put("saveId", saveId);
		put("search", search);
	}
}
