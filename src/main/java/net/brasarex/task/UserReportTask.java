package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class UserReportTask extends BaseTask {

	public UserReportTask(Context context, String accountId, String orderSourceId, String reportContent, String images, String reportReason, String configureId, Handler handler) {
		super(context, handler, Config.URL_REPORT, 1, 2);
		put("accountId", accountId);
		put("orderSourceId", orderSourceId);
		put("reportContent", reportContent);
		put("images", images);
		put("reportReason", reportReason);
		put("configureId", configureId);
	}
}
