package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class ReleaseRecruitmentTask extends BaseTask {

	public ReleaseRecruitmentTask(Context context, String data, int p2, Handler handler) {
		super(context, handler, Config.URL_RELEASERECRUITMENT, 1, 0);
		put("accountId", accountId());
		put("data", data);
		put("p2", p2);
	}
}
