package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import com.google.gson.reflect.TypeToken;
import java.util.List;
import net.brasarex.config.Config;
import net.brasarex.entity.NotificationInfo;

/**
 * 我的消息（公告）：成功 1 带 List<NotificationInfo>，无数据 2
 */
public class ReceiveMYMessageTake2 extends BaseTask {

	public ReceiveMYMessageTake2(Context context, int page, Handler handler) {
		super(context, handler, Config.HOST + "notificationAction/notificationList.do", 1, 2);
		dataType = new TypeToken<List<NotificationInfo>>() {
		}.getType();
		put("accountId", accountId());
		put("page", page);
	}
}
