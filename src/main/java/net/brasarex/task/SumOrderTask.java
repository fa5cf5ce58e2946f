package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import net.brasarex.config.Config;
import net.brasarex.entity.TaskRecordBean;

public class SumOrderTask extends BaseTask {

	public SumOrderTask(Context context, Object accountId, String sourceId, String page, Object sourceAccountId, Handler handler) {
		super(context, handler, Config.HOST + "redSkinOrderAction/sumOrder.do", 775, 776);
		dataType = new TypeToken<List<TaskRecordBean>>() {
		}.getType();
		put("accountId", accountId);
		put("sourceId", sourceId);
		put("page", page);
		put("sourceAccountId", sourceAccountId);
	}
}
