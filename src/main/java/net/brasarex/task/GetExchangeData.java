package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class GetExchangeData extends BaseTask {

	public GetExchangeData(Context context, Handler handler, int hANDLER_GET_EXDATA_SUCESS, int hADNLER_GET_EXDATA_ERROR) {
		super(context, handler, Config.HOST + "accountSystemAction/getExchangeData.do", 1, 0);
		put("accountId", accountId());
		put("hANDLER_GET_EXDATA_SUCESS", hANDLER_GET_EXDATA_SUCESS);
		put("hADNLER_GET_EXDATA_ERROR", hADNLER_GET_EXDATA_ERROR);
	}
}
