package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class TaskRedPackageSubmitTask extends BaseTask {

	public TaskRedPackageSubmitTask(Context context, String id, int isEnvelope, String images, String images2, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/taskRedPackageSubmit.do", 1, 0);
		put("accountId", accountId());
		put("id", id);
		put("isEnvelope", isEnvelope);
		put("images", images);
		put("images2", images2);
	}
}
