package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.InviteFri;

public class InviteFriendNTask extends BaseTask {

	public InviteFriendNTask(Context context, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/inviteFriendN.do", 3, -1);
		dataType = InviteFri.class;
		put("accountId", accountId());
	}
}
