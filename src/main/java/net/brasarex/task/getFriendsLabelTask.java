package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class getFriendsLabelTask extends BaseTask {

	public getFriendsLabelTask(Context context, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/getFriendsLabel.do", 1, 0);
		put("accountId", accountId());
	}
}
