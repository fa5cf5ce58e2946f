package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class ApplyForRecordTask extends BaseTask {

	public ApplyForRecordTask(Context context, String accountId, int pAGE, Handler handler, String p4) {
		super(context, handler, Config.HOST + "redSkinTaskAction/applyForRecord.do", 1, 0);
		put("accountId", accountId);
		put("pAGE", pAGE);
		put("p4", p4);
	}
}
