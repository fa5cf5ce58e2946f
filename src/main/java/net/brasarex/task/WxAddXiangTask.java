package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.Friends;

public class WxAddXiangTask extends BaseTask {

	public WxAddXiangTask(Context context, String accountId, String sourceId, String p3, Handler handler) {
		super(context, handler, Config.URL_ADD_WEIXIN_XIANG, 6, 2);
		dataType = Friends.class;
		put("accountId", accountId);
		put("sourceId", sourceId);
		put("p3", p3);
	}
}
