package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import com.google.gson.reflect.TypeToken;
import java.util.List;
import net.brasarex.config.Config;
import net.brasarex.entity.OrderSource;

public class QianggouReceivedTask extends BaseTask {

	public QianggouReceivedTask(Context context, String orderId, String page, Handler handler) {
		super(context, handler, Config.URL_qianggou_receive, 1, 2);
		dataType = new TypeToken<List<OrderSource>>() {
		}.getType();
		put("accountId", accountId());
		put("orderId", orderId);
		put("page", page);
	}
}
