package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import com.google.gson.reflect.TypeToken;
import java.util.List;
import net.brasarex.config.Config;
import net.brasarex.entity.Price;

public class GetXqahTask extends BaseTask {

	public GetXqahTask(Context context, String p1, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/getXqah.do", 999, -1);
		dataType = new TypeToken<List<Price>>() {
		}.getType();
		put("accountId", accountId());
		put("p1", p1);
	}
}
