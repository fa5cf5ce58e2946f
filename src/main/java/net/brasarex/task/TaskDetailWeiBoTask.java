package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.WeiboOrder;

/**
 * 微博任务详情：成功 1 带 WeiboOrder，失败 2
 */
public class TaskDetailWeiBoTask extends BaseTask {

	public TaskDetailWeiBoTask(Context context, String id, int choose, String categoryid, int state, int applalType, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/taskDetailWeiBo.do", 1, 2);
		dataType = WeiboOrder.class;
		put("accountId", accountId());
		put("id", id);
		put("choose", choose);
		put("categoryid", categoryid);
		put("state", state);
		put("applalType", applalType);
	}
}
