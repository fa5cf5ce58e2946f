package net.brasarex.task;

import android.content.Context;
import android.os.Handler;
import android.util.Pair;

import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import net.brasarex.config.Config;
import net.brasarex.entity.RedSkinTask;

/**
 * 任务大厅列表：成功 1 带 Pair(null, ArrayList<RedSkinTask>)，无数据 2
 */
public class TaskReleaseListTask extends BaseTask {

	public TaskReleaseListTask(Context context, String page, String type, String price, String sort, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/getTaskReleaseList.do", 1, 2);
		dataType = new TypeToken<ArrayList<RedSkinTask>>() {
		}.getType();
		put("accountId", accountId());
		put("page", page);
		put("type", type);
		put("price", price);
		put("sort", sort);
	}

	@Override
	protected void onSuccess(Object data) {
		send(okWhat, new Pair<String, Object>(null, data));
	}

	@Override
	protected void onFail(String message) {
		send(failWhat, new Pair<String, Object>(message, null));
	}
}
