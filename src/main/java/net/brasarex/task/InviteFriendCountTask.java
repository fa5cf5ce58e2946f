package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.ToCode;

public class InviteFriendCountTask extends BaseTask {

	public InviteFriendCountTask(Context context, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/inviteFriendCount.do", 3, 23);
		dataType = ToCode.class;
		put("accountId", accountId());
	}
}
