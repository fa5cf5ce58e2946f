package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import com.google.gson.reflect.TypeToken;
import java.util.List;
import net.brasarex.config.Config;
import net.brasarex.entity.BrasaRexRecharge;

public class GetRechargeListTask extends BaseTask {

	public GetRechargeListTask(Context context, String time, Handler handler, Object page) {
		super(context, handler, Config.HOST + "redSkinTaskAction/getRechargeList.do", 1, 2);
		dataType = new TypeToken<List<BrasaRexRecharge>>() {
		}.getType();
		put("accountId", accountId());
		put("time", time);
		put("page", page);
	}
}
