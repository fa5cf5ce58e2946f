package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class GetSymxShareDataTask extends BaseTask {

	public GetSymxShareDataTask(Context context, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/getSymxShareData.do", 1, 0);
		put("accountId", accountId());
	}
}
