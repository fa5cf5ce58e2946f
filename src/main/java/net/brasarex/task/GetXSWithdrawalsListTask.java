package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import com.google.gson.reflect.TypeToken;
import java.util.List;
import net.brasarex.config.Config;
import net.brasarex.entity.CpsIncomeInfo;

public class GetXSWithdrawalsListTask extends BaseTask {

	public GetXSWithdrawalsListTask(Context context, String state, String time, Handler handler, Object page) {
		super(context, handler, Config.HOST + "redSkinNewWithdrawals/getXSWithdrawalsList.do", 1, 2);
		dataType = new TypeToken<List<CpsIncomeInfo>>() {
		}.getType();
		put("accountId", accountId());
		put("state", state);
		put("time", time);
		put("page", page);
	}
}
