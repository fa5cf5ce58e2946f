package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import com.google.gson.reflect.TypeToken;
import java.util.List;
import net.brasarex.config.Config;
import net.brasarex.entity.OrderSource;

public class OrderResourseSelectTask extends BaseTask {

	public OrderResourseSelectTask(Context context, String orderId, String completeType, String resourceName, String page, Handler handler) {
		super(context, handler, Config.URL_SELECT_RESOURCE_ORDER, 1, 2);
		dataType = new TypeToken<List<OrderSource>>() {
		}.getType();
		put("accountId", accountId());
		put("orderId", orderId);
		put("completeType", completeType);
		put("resourceName", resourceName);
		put("page", page);
	}
}
