package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class JhShareTask extends BaseTask {

	public JhShareTask(Context context, String p1, Handler handler, int sHARE_SUCESS, int sHARE_ERROR) {
		super(context, handler, Config.HOST + "redSkinTaskAction/jhShare.do", 1, 2);
		put("accountId", accountId());
		put("p1", p1);
		put("sHARE_SUCESS", sHARE_SUCESS);
		put("sHARE_ERROR", sHARE_ERROR);
	}
}
