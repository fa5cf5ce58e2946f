package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.RedVideoRecode;

public class GetExchangeCode extends BaseTask {

	public GetExchangeCode(Context context, Handler handler, String id, Object siteName, int hANDLER_GET_EXCODE_SUCESS, int hANDLER_GET_EXCODE_ERROR) {
		super(context, handler, Config.URL_GET_EXCHANGE_CODE, hANDLER_GET_EXCODE_SUCESS, hANDLER_GET_EXCODE_ERROR);
		dataType = RedVideoRecode.class;
		put("accountId", accountId());
		put("id", id);
		put("siteName", siteName);
	}
}
