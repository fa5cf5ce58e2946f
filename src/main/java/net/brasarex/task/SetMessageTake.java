package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.Notification;
import net.brasarex.utils.ToastUtil;

/**
 * 消息设置：带 Notification
 */
public class SetMessageTake extends BaseTask {

	public SetMessageTake(Context context, String accountId, int appNotics, Handler handler) {
		super(context, handler, Config.HOST + "notificationAction/setNotification.do", 1, 1);
		dataType = Notification.class;
		put("accountId", accountId);
		put("appNotics", appNotics);
	}

	@Override
	protected void onFail(String message) {
		ToastUtil.show(context, message);
	}
}
