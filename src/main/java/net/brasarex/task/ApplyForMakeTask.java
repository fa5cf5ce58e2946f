package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.BrasaRexUserAddress;

public class ApplyForMakeTask extends BaseTask {

	public ApplyForMakeTask(Context context, String accountId, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/applyForMake.do", 2, 0);
		dataType = BrasaRexUserAddress.class;
		put("accountId", accountId);
	}
}
