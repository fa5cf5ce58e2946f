package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import com.google.gson.reflect.TypeToken;
import java.util.List;
import net.brasarex.config.Config;
import net.brasarex.entity.FengChuangDetail;

public class FengchuanTask extends BaseTask {

	public FengchuanTask(Context context, String orderId, String resourceName, String page, Handler handler) {
		super(context, handler, Config.URL_FENGCHUAN_TASK, 1, 2);
		dataType = new TypeToken<List<FengChuangDetail>>() {
		}.getType();
		put("accountId", accountId());
		put("orderId", orderId);
		put("resourceName", resourceName);
		put("page", page);
	}
}
