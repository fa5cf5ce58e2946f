package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import com.google.gson.reflect.TypeToken;
import java.util.List;
import net.brasarex.config.Config;
import net.brasarex.entity.InvitationMoney;

public class InviteLookTask extends BaseTask {

	public InviteLookTask(Context context, String page, String invitationByAccountId, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/inviteLook.do", 1, 2);
		dataType = new TypeToken<List<InvitationMoney>>() {
		}.getType();
		put("accountId", accountId());
		put("page", page);
		put("invitationByAccountId", invitationByAccountId);
	}
}
