package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class AddressCityTask extends BaseTask {

	public AddressCityTask(Context context, String accountId, String proviceShenId, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/addressCity.do", 1, 0);
		put("accountId", accountId);
		put("proviceShenId", proviceShenId);
	}
}
