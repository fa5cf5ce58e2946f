package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import com.google.gson.reflect.TypeToken;
import java.util.List;
import net.brasarex.config.Config;
import net.brasarex.entity.Configure;

public class UserReportReasonsTask extends BaseTask {

	public UserReportReasonsTask(Context context, String accountId, Handler handler) {
		super(context, handler, Config.URL_REPORT_REASON, 5, 2);
		dataType = new TypeToken<List<Configure>>() {
		}.getType();
		put("accountId", accountId);
	}
}
