package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import com.google.gson.reflect.TypeToken;
import java.util.List;
import net.brasarex.config.Config;
import net.brasarex.entity.JdCpsMoney;

public class JdMoneyListGetTask extends BaseTask {

	public JdMoneyListGetTask(Context context, String taskId, String page, Handler handler, int hANDLER_GET_DATA_SUCESS, int hANDLER_GET_DATA_ERROR) {
		super(context, handler, Config.URL_JD_GET_MONEY_LIST, hANDLER_GET_DATA_SUCESS, hANDLER_GET_DATA_ERROR);
		dataType = new TypeToken<List<JdCpsMoney>>() {
		}.getType();
		put("accountId", accountId());
		put("taskId", taskId);
		put("page", page);
	}
}
