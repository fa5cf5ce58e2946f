package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.YysObject;

public class GetOperatorInfoTask extends BaseTask {

	public GetOperatorInfoTask(Context context, String configuType, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/getOperatorInfo.do", 1, 2);
		dataType = YysObject.class;
		put("accountId", accountId());
		put("configuType", configuType);
	}
}
