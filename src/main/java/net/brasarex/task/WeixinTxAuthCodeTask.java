package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class WeixinTxAuthCodeTask extends BaseTask {

	public WeixinTxAuthCodeTask(Context context, Handler handler, int okWhat, int failWhat) {
		super(context, handler, Config.URL_WEIXIN_TX_AUTHCODE, okWhat, failWhat);
		put("accountId", accountId());
	}
}
