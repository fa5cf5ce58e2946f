package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class SdkReportTask extends BaseTask {

	public SdkReportTask(Context context, String p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/sdkReport.do", 1, 0);
		put("accountId", accountId());
		put("p1", p1);
		put("p2", p2);
		put("p3", p3);
		put("p4", p4);
		put("p5", p5);
		put("p6", p6);
		put("p7", p7);
		put("p8", p8);
		put("p9", p9);
		put("p10", p10);
		put("p11", p11);
	}
}
