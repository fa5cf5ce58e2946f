package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import com.google.gson.reflect.TypeToken;
import java.util.List;
import net.brasarex.config.Config;
import net.brasarex.entity.EarningsObject;

public class SourceListTask extends BaseTask {

	public SourceListTask(Context context, String p1, String page, String p3, String time, Handler handler) {
		super(context, handler, Config.HOST + "orderSourceAction/orderSourceList.do", 1, 2);
		dataType = new TypeToken<List<EarningsObject>>() {
		}.getType();
		put("accountId", accountId());
		put("orderType", p1);
		put("page", page);
		put("isSystem", p3);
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
