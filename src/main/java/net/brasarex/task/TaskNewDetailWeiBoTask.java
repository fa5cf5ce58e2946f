package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class TaskNewDetailWeiBoTask extends BaseTask {

	public TaskNewDetailWeiBoTask(Context context, String id, Object choose, String categoryid, Object state, int p5, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/taskNewDetailWeiBo.do", 1, 0);
		put("accountId", accountId());
		put("id", id);
		put("choose", choose);
		put("categoryid", categoryid);
		put("state", state);
		put("p5", p5);
	}
}
