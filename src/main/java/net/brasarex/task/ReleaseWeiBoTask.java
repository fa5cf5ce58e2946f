package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class ReleaseWeiBoTask extends BaseTask {

	public ReleaseWeiBoTask(Context context, Object weiboEntity, String p2, String categoryId, Handler handler, String p5) {
		super(context, handler, Config.HOST + "redSkinOrderAction/releaseWeiboTask.do", 1, 2);
		put("accountId", accountId());
		put("weiboEntity", weiboEntity);
		put("p2", p2);
		put("categoryid", categoryId);
		put("p5", p5);
	}
}
