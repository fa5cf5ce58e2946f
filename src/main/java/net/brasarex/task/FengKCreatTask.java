package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import net.brasarex.config.Config;
import net.brasarex.entity.FengChuang;

/**
 * 疯传广告模板入口：已有模板时 8801 带模板列表（ArrayList&lt;FengChuang&gt;），还没有时 8802 带一个新模板（账户资料已填入）
 */
public class FengKCreatTask extends BaseTask {

	public FengKCreatTask(Context context, Handler handler) {
		super(context, handler, Config.URL_CREAT_FENGK_TASK, 8801, 2);
		put("accountId", accountId());
	}

	@Override
	protected void onSuccess(Object data) {
		String json = data == null ? "" : data.toString().trim();
		if (json.startsWith("[")) {
			send(8801, new Gson().fromJson(json, new TypeToken<ArrayList<FengChuang>>() {}.getType()));
		} else {
			send(8802, new Gson().fromJson(json, FengChuang.class));
		}
	}
}
