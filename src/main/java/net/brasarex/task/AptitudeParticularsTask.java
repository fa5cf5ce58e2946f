package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class AptitudeParticularsTask extends BaseTask {

	public AptitudeParticularsTask(Context context, String accountId, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/aptitudeParticulars.do", 1, 2);
		put("accountId", accountId);
	}
}
