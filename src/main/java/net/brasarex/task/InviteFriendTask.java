package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class InviteFriendTask extends BaseTask {

	public InviteFriendTask(Context context, String page, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/inviteFriend.do", 1, 0);
		put("accountId", accountId());
		put("page", page);
	}
}
