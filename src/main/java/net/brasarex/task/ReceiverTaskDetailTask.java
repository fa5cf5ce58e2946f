package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class ReceiverTaskDetailTask extends BaseTask {

	public ReceiverTaskDetailTask(Context context, Handler handler, int okWhat) {
		super(context, handler, Config.HOST + "redSkinTaskAction/receiverTaskDetail.do", okWhat, 0);
		put("accountId", accountId());
	}
}
