package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class NewSTYPETask extends BaseTask {

	public NewSTYPETask(Context context, String accountId, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/newSTYPE.do", 1, 2);
		put("accountId", accountId);
	}
}
