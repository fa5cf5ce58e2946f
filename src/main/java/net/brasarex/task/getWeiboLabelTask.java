package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class getWeiboLabelTask extends BaseTask {

	public getWeiboLabelTask(Context context, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/getWeiboLabel.do", 1, 0);
		put("accountId", accountId());
	}
}
