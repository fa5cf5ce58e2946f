package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class InviteLookTask extends BaseTask {

	public InviteLookTask(Context context, String page, String invitationByAccountId, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/inviteLook.do", 1, 0);
		put("accountId", accountId());
		put("page", page);
		put("invitationByAccountId", invitationByAccountId);
	}
}
