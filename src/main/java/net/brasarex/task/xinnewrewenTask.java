package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class xinnewrewenTask extends BaseTask {

	public xinnewrewenTask(Context context, String p1, String p2, String p3, String p4) {
		super(context, null, Config.HOST + "redSkinTaskAction/xinnewrewen.do", 1, 2);
		put("accountId", accountId());
		put("p1", p1);
		put("p2", p2);
		put("p3", p3);
		put("p4", p4);
	}
}
