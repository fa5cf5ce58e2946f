package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import com.google.gson.reflect.TypeToken;
import java.util.List;
import net.brasarex.config.Config;
import net.brasarex.entity.NotificationInfo;

/**
 * 合伙人公告：成功 1 带 List<NotificationInfo>，无数据 2
 */
public class notificationListByAgentTask extends BaseTask {

	public notificationListByAgentTask(Context context, int page, Handler handler) {
		super(context, handler, Config.URL_notificationListByAgent, 1, 2);
		dataType = new TypeToken<List<NotificationInfo>>() {
		}.getType();
		put("accountId", accountId());
		put("page", page);
	}
}
