package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class ExchangeRateTask extends BaseTask {

	public ExchangeRateTask(Context context, String phone, String type, String password, String yysType, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/exchangeRate.do", 1, 0);
		put("accountId", accountId());
		put("phone", phone);
		put("type", type);
		put("password", password);
		put("yysType", yysType);
	}
}
