package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import com.google.gson.reflect.TypeToken;
import java.util.List;
import net.brasarex.config.Config;
import net.brasarex.entity.AccountMoneyRecordInfo;

public class GetSymxShareDataTask extends BaseTask {

	public GetSymxShareDataTask(Context context, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/getSymxShareData.do", 1, 2);
		dataType = new TypeToken<List<AccountMoneyRecordInfo>>() {
		}.getType();
		put("accountId", accountId());
	}
}
