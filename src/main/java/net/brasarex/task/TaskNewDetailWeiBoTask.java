package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.WeiboOrder;

/**
 * 任务大厅里红包按钮的任务详情（微博）：成功 41 带 WeiboOrder
 */
public class TaskNewDetailWeiBoTask extends BaseTask {

	public TaskNewDetailWeiBoTask(Context context, String id, Object choose, String categoryid, Object state, int applalType, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/taskDetailWeiBo.do", 41, 22);
		dataType = WeiboOrder.class;
		put("accountId", accountId());
		put("id", id);
		put("choose", choose);
		put("categoryid", categoryid);
		put("state", state);
		put("applalType", applalType);
	}
}
