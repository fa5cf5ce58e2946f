package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class SerchToplistTask extends BaseTask {

	public SerchToplistTask(Context context, String accountId, String pAGE, String input, Handler handler, boolean p5) {
		super(context, handler, Config.HOST + "redSkinTaskAction/serchToplist.do", 1, 2);
		put("accountId", accountId);
		put("pAGE", pAGE);
		put("input", input);
		put("p5", p5);
	}
}
