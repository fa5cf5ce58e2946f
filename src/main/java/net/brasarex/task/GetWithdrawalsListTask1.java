package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import com.google.gson.reflect.TypeToken;
import java.util.List;
import net.brasarex.config.Config;
import net.brasarex.entity.AccountMoneyRecordInfo;

public class GetWithdrawalsListTask1 extends BaseTask {

	public GetWithdrawalsListTask1(Context context, Object type, Handler handler, Object page) {
		super(context, handler, Config.HOST + "redSkinNewWithdrawals/getWithdrawalsListTask1.do", 1, 2);
		dataType = new TypeToken<List<AccountMoneyRecordInfo>>() {
		}.getType();
		put("accountId", accountId());
		put("type", type);
		put("page", page);
	}
}
