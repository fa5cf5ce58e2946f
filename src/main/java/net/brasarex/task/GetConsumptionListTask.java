package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import com.google.gson.reflect.TypeToken;
import java.util.List;
import net.brasarex.config.Config;
import net.brasarex.entity.AccountDetail;

public class GetConsumptionListTask extends BaseTask {

	public GetConsumptionListTask(Context context, String state, String time, Handler handler, Object page) {
		super(context, handler, Config.HOST + "redSkinTaskAction/getConsumptionList.do", 3, 2);
		dataType = new TypeToken<List<AccountDetail>>() {
		}.getType();
		put("accountId", accountId());
		put("state", state);
		put("time", time);
		put("page", page);
	}
}
