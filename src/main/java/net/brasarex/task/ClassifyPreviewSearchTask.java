package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class ClassifyPreviewSearchTask extends BaseTask {

	public ClassifyPreviewSearchTask(Context context, String accountId, Object saveId, String createUrl, Object link, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/classifyPreviewSearch.do", 1, 2);
		put("accountId", accountId);
		put("saveId", saveId);
		put("createUrl", createUrl);
		put("link", link);
	}
}
