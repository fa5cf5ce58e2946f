package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class InviteFriendNTask extends BaseTask {

	public InviteFriendNTask(Context context, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/inviteFriendN.do", 1, 0);
		put("accountId", accountId());
	}
}
