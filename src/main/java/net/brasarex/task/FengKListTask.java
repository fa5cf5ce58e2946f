package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import net.brasarex.config.Config;
import net.brasarex.entity.FengChuang;

public class FengKListTask extends BaseTask {

	public FengKListTask(Context context, Handler handler, Object page, int handler_what, int errorWhat) {
		super(context, handler, Config.URL_GET_FENGK_LIST_TASK, handler_what, errorWhat);
		dataType = new TypeToken<ArrayList<FengChuang>>() {}.getType();
		put("accountId", accountId());
		put("page", page);
	}
}
