package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class RedBigToTask extends BaseTask {

	public RedBigToTask(Context context, String accountId, String page, Handler handler, String wECHATNUMBER, String goodsName) {
		super(context, handler, Config.HOST + "redSkinTaskAction/redBigTo.do", 1, 2);
		put("accountId", accountId);
		put("page", page);
		put("wECHATNUMBER", wECHATNUMBER);
		put("goodsName", goodsName);
	}
}
