package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import com.google.gson.reflect.TypeToken;
import java.util.List;
import net.brasarex.config.Config;
import net.brasarex.entity.Price;

public class getQqAccountLabelTask extends BaseTask {

	public getQqAccountLabelTask(Context context, Handler handler) {
		super(context, handler, Config.URL_getQqAccountLabel, 49, -1);
		dataType = new TypeToken<List<Price>>() {
		}.getType();
		put("accountId", accountId());
	}
}
