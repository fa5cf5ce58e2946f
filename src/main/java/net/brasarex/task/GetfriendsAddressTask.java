package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class GetfriendsAddressTask extends BaseTask {

	public GetfriendsAddressTask(Context context, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/getfriendsAddress.do", 1, 0);
		put("accountId", accountId());
	}
}
