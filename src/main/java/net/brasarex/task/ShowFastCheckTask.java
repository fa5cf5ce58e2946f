package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import com.google.gson.reflect.TypeToken;
import java.util.List;
import net.brasarex.config.Config;
import net.brasarex.entity.OrderSource;

public class ShowFastCheckTask extends BaseTask {

	public ShowFastCheckTask(Context context, Object accountId, Object orderId, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/showFastCheck.do", 1, 2);
		dataType = new TypeToken<List<OrderSource>>() {
		}.getType();
		put("accountId", accountId);
		put("orderId", orderId);
	}
}
