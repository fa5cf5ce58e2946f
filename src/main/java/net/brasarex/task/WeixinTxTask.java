package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class WeixinTxTask extends BaseTask {

	public WeixinTxTask(Context context, Object money, String userName, Handler handler, int okWhat, int failWhat) {
		super(context, handler, Config.HOST + "redSkinTaskAction/weixinTx.do", okWhat, failWhat);
		put("accountId", accountId());
		put("money", money);
		put("userName", userName);
	}
}
