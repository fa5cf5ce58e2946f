package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class GetPlatformReEditTask extends BaseTask {

	public GetPlatformReEditTask(Context context, String againOrderId, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/getPlatformReEdit.do", 1, 2);
		put("accountId", accountId());
		put("againOrderId", againOrderId);
	}
}
