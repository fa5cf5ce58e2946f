package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.FriendsOrder;

/**
 * 任务大厅里红包按钮的任务详情（朋友圈/QQ空间）：成功 41 带 FriendsOrder
 */
public class TaskNewWeiXinTask extends BaseTask {

	public TaskNewWeiXinTask(Context context, String id, Object choose, String categoryid, Object state, int applalType, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/taskDetailWeiXin.do", 41, 22);
		dataType = FriendsOrder.class;
		put("accountId", accountId());
		put("id", id);
		put("choose", choose);
		put("categoryid", categoryid);
		put("state", state);
		put("applalType", applalType);
	}
}
