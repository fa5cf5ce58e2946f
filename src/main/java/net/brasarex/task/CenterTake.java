package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class CenterTake extends BaseTask {

	public CenterTake(Context context, String accountId, Object lable, String sumTwo, String sum, Handler handler) {
		super(context, handler, Config.HOST + "accountSystemAction/center.do", 1, 2);
		put("accountId", accountId);
		put("lable", lable);
		put("sumTwo", sumTwo);
		put("sum", sum);
	}
}
