package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import com.google.gson.reflect.TypeToken;
import java.util.List;
import net.brasarex.config.Config;
import net.brasarex.entity.RedSkinTask;

/**
 * 我的任务列表：成功 1 带 List<RedSkinTask>，无数据 2
 */
public class TaskListTask extends BaseTask {

	public TaskListTask(Context context, String page, String state, int type, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/getRedSkinList.do", 1, 2);
		dataType = new TypeToken<List<RedSkinTask>>() {
		}.getType();
		put("accountId", accountId());
		put("page", page);
		put("state", state);
		put("type", type);
	}

	public TaskListTask(Context context, String page, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/getRedSkinList.do", 1, 2);
		dataType = new TypeToken<List<RedSkinTask>>() {
		}.getType();
		put("accountId", accountId());
		put("page", page);
	}

	public TaskListTask(Context context, String page, String state, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/getRedSkinList.do", 1, 2);
		dataType = new TypeToken<List<RedSkinTask>>() {
		}.getType();
		put("accountId", accountId());
		put("page", page);
		put("state", state);
	}
}
