package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class JhDzTask extends BaseTask {

	public JhDzTask(Context context, String p1, Handler handler, int dZ_SUCESS, int dZ_ERROR) {
		super(context, handler, Config.URL_JH_DZ, 1, 2);
		put("accountId", accountId());
		put("p1", p1);
		put("dZ_SUCESS", dZ_SUCESS);
		put("dZ_ERROR", dZ_ERROR);
	}
}
