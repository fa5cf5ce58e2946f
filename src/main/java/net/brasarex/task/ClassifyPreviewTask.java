package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class ClassifyPreviewTask extends BaseTask {

	public ClassifyPreviewTask(Context context, String accountId, Object saveId, String articleId, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/classifyPreview.do", 1, 2);
		put("accountId", accountId);
		put("saveId", saveId);
		put("articleId", articleId);
	}
}
