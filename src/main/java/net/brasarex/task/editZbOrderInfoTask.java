package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class editZbOrderInfoTask extends BaseTask {

	public editZbOrderInfoTask(Context context, Object orderdata, String bbfs, Object boolwenan, Handler handler) {
		super(context, handler, Config.URL_editZbOrderInfo, 130, 2);
		put("accountId", accountId());
		put("orderdata", orderdata);
		put("bbfs", bbfs);
		put("boolwenan", boolwenan);
	}
}
