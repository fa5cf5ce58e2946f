package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import com.google.gson.reflect.TypeToken;
import java.util.List;
import net.brasarex.config.Config;
import net.brasarex.entity.TheInvitation;

public class InviteFriendCountTask extends BaseTask {

	public InviteFriendCountTask(Context context, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/inviteFriendCount.do", 1, 2);
		dataType = new TypeToken<List<TheInvitation>>() {
		}.getType();
		put("accountId", accountId());
	}
}
