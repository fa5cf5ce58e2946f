package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class NewhongbaoTask extends BaseTask {

	public NewhongbaoTask(Context context, Object orderdata, Handler handler) {
		super(context, handler, Config.HOST + "redSkinOrderAction/updateTask.do", 1, 2);
		put("accountId", accountId());
		put("orderdata", orderdata);
	}
}
