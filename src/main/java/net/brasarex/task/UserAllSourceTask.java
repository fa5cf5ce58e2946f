package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import com.google.gson.reflect.TypeToken;

import net.brasarex.config.Config;
import java.util.ArrayList;
import net.brasarex.entity.AllSource;

public class UserAllSourceTask extends BaseTask {

	public UserAllSourceTask(Context context, Handler handler) {
		super(context, handler, Config.URL_USER_BIND, 265, -1);
		dataType = new TypeToken<ArrayList<AllSource>>() {
		}.getType();
		put("accountId", accountId());
	}
}
