package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class GetRangeOfFriendsFansTask extends BaseTask {

	public GetRangeOfFriendsFansTask(Context context, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/getRangeOfFriendsFans.do", 1, 0);
		put("accountId", accountId());
	}
}
