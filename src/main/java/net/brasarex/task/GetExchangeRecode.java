package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import com.google.gson.reflect.TypeToken;
import java.util.List;
import net.brasarex.config.Config;
import net.brasarex.entity.RedVideoRecode;

public class GetExchangeRecode extends BaseTask {

	public GetExchangeRecode(Context context, String page, Handler handler, int hANDLER_GET_DATA_SUCESS, int hANDLER_GET_DATA_ERROR) {
		super(context, handler, Config.URL_GET_EXCHANGE_RECODE, hANDLER_GET_DATA_SUCESS, hANDLER_GET_DATA_ERROR);
		dataType = new TypeToken<List<RedVideoRecode>>() {
		}.getType();
		put("accountId", accountId());
		put("page", page);
	}
}
