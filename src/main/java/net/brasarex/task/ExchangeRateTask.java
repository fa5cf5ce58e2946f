package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

/**
 * 用收益兑换流量：成功 3，data 为“提示,分享链接”；失败 2
 */
public class ExchangeRateTask extends BaseTask {

	public ExchangeRateTask(Context context, String phone, String type, String password, String yysType, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/exchangeRate.do", 3, 2);
		put("accountId", accountId());
		put("phone", phone);
		put("type", type);
		put("password", password);
		put("yysType", yysType);
	}
}
