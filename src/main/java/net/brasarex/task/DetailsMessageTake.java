package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.Notification;
import net.brasarex.utils.ToastUtil;

/**
 * 消息详情：带 Notification
 */
public class DetailsMessageTake extends BaseTask {

	public DetailsMessageTake(Context context, String accountId, int notificationId, Handler handler, String type) {
		super(context, handler, Config.URL_notificationById, 1, 1);
		dataType = Notification.class;
		put("accountId", accountId);
		put("notificationId", notificationId);
		put("type", type);
	}

	@Override
	protected void onFail(String message) {
		ToastUtil.show(context, message);
	}
}
