package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.FriendsOrder;

/**
 * QQ空间/朋友圈任务详情，参数按 execute 的顺序：成功 1 带 FriendsOrder，失败 2
 */
public class TaskDetailWeiXinTask extends BaseTask {

	public TaskDetailWeiXinTask(Handler handler, Context context) {
		super(context, handler, Config.HOST + "redSkinTaskAction/taskDetailWeiXin.do", 1, 2);
		names = new String[]{"accountId", "id", "choose", "categoryid", "state", "applalType"};
		dataType = FriendsOrder.class;
	}
}
