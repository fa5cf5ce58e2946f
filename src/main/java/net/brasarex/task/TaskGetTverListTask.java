package net.brasarex.task;

import android.content.Context;
import android.os.Handler;
import android.util.Pair;

import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import net.brasarex.config.Config;
import net.brasarex.entity.LiveResource;

/**
 * 直播主播列表（按筛选条件）：成功 1 带 Pair(type, ArrayList<LiveResource>)，无数据 2 带 Pair(type, null)
 */
public class TaskGetTverListTask extends BaseTask {

	private final String type;

	public TaskGetTverListTask(Context context, String page, String type, String isTop, Handler handler, Object tvSearchResult) {
		super(context, handler, Config.URL_GET_TVER_LIST, 1, 2);
		this.type = type;
		dataType = new TypeToken<ArrayList<LiveResource>>() {
		}.getType();
		put("accountId", accountId());
		put("page", page);
		put("type", type);
		put("isTop", isTop);
		put("tvSearchResult", tvSearchResult);
	}

	@Override
	protected void onSuccess(Object data) {
		send(okWhat, new Pair<String, Object>(type, data));
	}

	@Override
	protected void onFail(String message) {
		send(failWhat, new Pair<String, Object>(type, null));
	}
}
