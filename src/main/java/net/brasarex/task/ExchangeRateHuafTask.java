package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.YysObject;

public class ExchangeRateHuafTask extends BaseTask {

	public ExchangeRateHuafTask(Context context, String phone, String type, String password, String yysType, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/exchangeRateHuaf.do", 1, 2);
		dataType = YysObject.class;
		put("accountId", accountId());
		put("phone", phone);
		put("type", type);
		put("password", password);
		put("yysType", yysType);
	}
}
