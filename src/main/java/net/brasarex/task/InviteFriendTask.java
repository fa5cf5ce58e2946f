package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import com.google.gson.reflect.TypeToken;
import java.util.List;
import net.brasarex.config.Config;
import net.brasarex.entity.TheInvitation;

public class InviteFriendTask extends BaseTask {

	public InviteFriendTask(Context context, String page, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/inviteFriend.do", 1, 2);
		dataType = new TypeToken<List<TheInvitation>>() {
		}.getType();
		put("accountId", accountId());
		put("page", page);
	}
}
