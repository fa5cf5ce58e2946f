package net.brasarex.task;

import android.content.Context;
import android.os.Handler;
import android.util.Pair;

import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import net.brasarex.config.Config;
import net.brasarex.entity.RedSkinTask;

/**
 * 热文任务列表：成功 1 带 Pair(null, ArrayList<RedSkinTask>)，无数据 2
 */
public class TaskHeaderNewsListTask extends BaseTask {

	public TaskHeaderNewsListTask(Context context, String page, String articleType, Handler handler) {
		super(context, handler, Config.URL_GET_HEADER_NEW_LIST, 1, 2);
		dataType = new TypeToken<ArrayList<RedSkinTask>>() {
		}.getType();
		put("accountId", accountId());
		put("page", page);
		put("articleType", articleType);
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
