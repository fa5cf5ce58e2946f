package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.RedVideoInfo;

public class GetExchangeData extends BaseTask {

	public GetExchangeData(Context context, Handler handler, int hANDLER_GET_EXDATA_SUCESS, int hADNLER_GET_EXDATA_ERROR) {
		super(context, handler, Config.HOST + "accountSystemAction/getExchangeData.do", hANDLER_GET_EXDATA_SUCESS, hADNLER_GET_EXDATA_ERROR);
		dataType = RedVideoInfo.class;
		put("accountId", accountId());
	}
}
