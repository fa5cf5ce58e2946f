package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class OptionalPreviewTask extends BaseTask {

	public OptionalPreviewTask(Context context, String accountId, Object saveId, String productTitle, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/optionalPreview.do", 1, 2);
		put("accountId", accountId);
		put("saveId", saveId);
		put("productTitle", productTitle);
	}
}
