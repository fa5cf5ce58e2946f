package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import com.google.gson.reflect.TypeToken;
import java.util.List;
import net.brasarex.config.Config;
import net.brasarex.entity.EarningsObject;

public class SourceListTask extends BaseTask {

	public SourceListTask(Context context, String orderType, String page, String isSystem, String time, Handler handler) {
		super(context, handler, Config.HOST + "orderSourceAction/orderSourceList.do", 1, 2);
		dataType = new TypeToken<List<EarningsObject>>() {
		}.getType();
		put("accountId", accountId());
		put("orderType", orderType);
		put("page", page);
		put("isSystem", isSystem);
		put("time", time);
	}

	public SourceListTask(Context context, String page, String time, Handler handler) {
		super(context, handler, Config.HOST + "orderSourceAction/orderSourceList.do", 1, 2);
		dataType = new TypeToken<List<EarningsObject>>() {
		}.getType();
		put("accountId", accountId());
		put("page", page);
		put("time", time);
	}
}
