package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.WeixinTXAuthData;

public class WeixinTxAuthTask extends BaseTask {

	public WeixinTxAuthTask(Context context, Handler handler, int okWhat, int failWhat) {
		super(context, handler, Config.URL_WEIXIN_TX_AUTH, okWhat, failWhat);
		dataType = WeixinTXAuthData.class;
		put("accountId", accountId());
	}
}
