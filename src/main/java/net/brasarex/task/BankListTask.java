package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import com.google.gson.reflect.TypeToken;
import java.util.List;
import net.brasarex.config.Config;
import net.brasarex.entity.Configure;

public class BankListTask extends BaseTask {

	public BankListTask(Context context, String accountId, Handler handler) {
		super(context, handler, Config.HOST + "accountSafety/bankList.do", 7, -1);
		dataType = new TypeToken<List<Configure>>() {
		}.getType();
		put("accountId", accountId);
	}
}
