package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class UserDataSourceAnalysisTask extends BaseTask {

	public UserDataSourceAnalysisTask(Context context, int p1) {
		super(context, null, Config.HOST + "resourceAction/userDataSourceAnalysis.do", 1, 2);
		put("accountId", accountId());
		put("p1", p1);
	}
}
