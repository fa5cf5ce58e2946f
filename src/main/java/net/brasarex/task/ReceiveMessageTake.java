package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import com.google.gson.reflect.TypeToken;
import java.util.List;
import net.brasarex.config.Config;
import net.brasarex.entity.Notification;

/**
 * 消息列表：带 List<Notification>，失败时 obj 为空
 */
public class ReceiveMessageTake extends BaseTask {

	public ReceiveMessageTake(Context context, String accountId, int page, Handler handler) {
		super(context, handler, Config.URL_notificationListByAccountId, 1, 1);
		dataType = new TypeToken<List<Notification>>() {
		}.getType();
		put("accountId", accountId);
		put("page", page);
	}

	@Override
	protected void onFail(String message) {
		send(failWhat, null);
	}
}
