package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

/**
 * 用收益兑换话费：成功 3，data 为“提示,分享链接”；失败 2
 */
public class ExchangeRateHuafTask extends BaseTask {

	public ExchangeRateHuafTask(Context context, String phone, String type, String password, String yysType, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/exchangeRateHuaf.do", 3, 2);
		put("accountId", accountId());
		put("phone", phone);
		put("type", type);
		put("password", password);
		put("yysType", yysType);
	}
}
