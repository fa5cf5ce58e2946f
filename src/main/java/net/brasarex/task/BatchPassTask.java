package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import com.google.gson.reflect.TypeToken;
import java.util.List;
import net.brasarex.config.Config;
import net.brasarex.entity.OrderSource;

public class BatchPassTask extends BaseTask {

	public BatchPassTask(Context context, String b, Handler handler) {
		super(context, handler, Config.HOST + "accountSystemAction/batchPass.do", 1, 2);
		dataType = new TypeToken<List<OrderSource>>() {
		}.getType();
		put("accountId", accountId());
		put("b", b);
	}
}
