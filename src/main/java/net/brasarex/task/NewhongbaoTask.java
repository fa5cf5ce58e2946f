package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.Order;

public class NewhongbaoTask extends BaseTask {

	public NewhongbaoTask(Context context, Object orderdata, Handler handler) {
		super(context, handler, Config.HOST + "redSkinOrderAction/updateTask.do", 8, 2);
		dataType = Order.class;
		put("accountId", accountId());
		put("orderdata", orderdata);
	}
}
