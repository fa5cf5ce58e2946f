package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import com.google.gson.reflect.TypeToken;
import java.util.List;
import net.brasarex.config.Config;
import net.brasarex.entity.AppNotification;

/**
 * 我的消息：成功 1 带 List<AppNotification>，无数据 2
 */
public class ReceiveMYMessageTake extends BaseTask {

	public ReceiveMYMessageTake(Context context, int page, Handler handler) {
		super(context, handler, Config.HOST + "notificationAction/appNotificationList.do", 1, 2);
		dataType = new TypeToken<List<AppNotification>>() {
		}.getType();
		put("accountId", accountId());
		put("page", page);
	}
}
