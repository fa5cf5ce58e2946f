package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class RedBigTask extends BaseTask {

	public RedBigTask(Context context, String accountId, String page, Handler handler, String wECHATNUMBER, String goodsName, String p6) {
		super(context, handler, Config.HOST + "redSkinTaskAction/redBig.do", 1, 2);
		put("accountId", accountId);
		put("page", page);
		put("wECHATNUMBER", wECHATNUMBER);
		put("goodsName", goodsName);
		put("p6", p6);
	}
}
