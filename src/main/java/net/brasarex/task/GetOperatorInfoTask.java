package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class GetOperatorInfoTask extends BaseTask {

	public GetOperatorInfoTask(Context context, String configuType, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/getOperatorInfo.do", 1, 0);
		put("accountId", accountId());
		put("configuType", configuType);
	}
}
