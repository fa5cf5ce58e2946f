package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class GetExchangeCode extends BaseTask {

	public GetExchangeCode(Context context, Handler handler, String id, Object siteName, int hANDLER_GET_EXCODE_SUCESS, int hANDLER_GET_EXCODE_ERROR) {
		super(context, handler, Config.URL_GET_EXCHANGE_CODE, 100, 101);
		put("accountId", accountId());
		put("id", id);
		put("siteName", siteName);
		put("hANDLER_GET_EXCODE_SUCESS", hANDLER_GET_EXCODE_SUCESS);
		put("hANDLER_GET_EXCODE_ERROR", hANDLER_GET_EXCODE_ERROR);
	}
}
