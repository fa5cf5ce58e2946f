package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class TaskGetTverListTask extends BaseTask {

	public TaskGetTverListTask(Context context, String page, String type, String isTop, Handler handler, Object tvSearchResult) {
		super(context, handler, Config.HOST + "redSkinTaskAction/taskGetTverList.do", 1, 2);
		put("accountId", accountId());
		put("page", page);
		put("type", type);
		put("isTop", isTop);
		put("tvSearchResult", tvSearchResult);
	}
}
