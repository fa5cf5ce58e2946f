package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class NewFindSourceNumTask extends BaseTask {

	public NewFindSourceNumTask(Context context, int categoryid, String p2, String p3, String p4, Handler handler) {
		super(context, handler, Config.HOST + "resourceAction/newFindSourceNum.do", 1, 0);
		put("accountId", accountId());
		put("categoryid", categoryid);
		put("p2", p2);
		put("p3", p3);
		put("p4", p4);
	}
}
