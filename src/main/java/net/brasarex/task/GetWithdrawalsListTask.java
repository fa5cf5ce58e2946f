package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import com.google.gson.reflect.TypeToken;
import java.util.List;
import net.brasarex.config.Config;
import net.brasarex.entity.TakeOutDetail;

public class GetWithdrawalsListTask extends BaseTask {

	public GetWithdrawalsListTask(Context context, Handler handler, String accountId, int page) {
		super(context, handler, Config.HOST + "redSkinNewWithdrawals/getWithdrawalsList.do", 1, 2);
		dataType = new TypeToken<List<TakeOutDetail>>() {
		}.getType();
		put("accountId", accountId);
		put("page", page);
	}

	public GetWithdrawalsListTask(Context context, String state, String time, Handler handler, Object page) {
		super(context, handler, Config.HOST + "redSkinNewWithdrawals/getWithdrawalsList.do", 1, 2);
		dataType = new TypeToken<List<TakeOutDetail>>() {
		}.getType();
		put("accountId", accountId());
		put("state", state);
		put("time", time);
		put("page", page);
	}
}
