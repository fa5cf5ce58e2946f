package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class ReleasePYQTask extends BaseTask {

	public ReleasePYQTask(Context context, Object pyqEntity, String p2, String categoryId, Handler handler, String p5) {
		super(context, handler, Config.HOST + "redSkinOrderAction/releaseFriendTask.do", 1, 2);
		put("accountId", accountId());
		put("pyqEntity", pyqEntity);
		put("p2", p2);
		put("categoryid", categoryId);
		put("p5", p5);
	}
}
