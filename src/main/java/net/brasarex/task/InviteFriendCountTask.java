package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class InviteFriendCountTask extends BaseTask {

	public InviteFriendCountTask(Context context, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/inviteFriendCount.do", 1, 0);
		put("accountId", accountId());
	}
}
