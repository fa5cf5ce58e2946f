package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class GetXqahTask extends BaseTask {

	public GetXqahTask(Context context, String p1, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/getXqah.do", 1, 0);
		put("accountId", accountId());
		put("p1", p1);
	}
}
