package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.NewTaskDetail;

/**
 * 领取新手任务：成功 1 带 NewTaskDetail
 */
public class ReceiverTaskDetailTask extends BaseTask {

	public ReceiverTaskDetailTask(Context context, Handler handler, int type) {
		super(context, handler, Config.URL_RECEIVER_NEWTASK, 1, 2);
		dataType = NewTaskDetail.class;
		put("accountId", accountId());
		put("type", type);
	}
}
