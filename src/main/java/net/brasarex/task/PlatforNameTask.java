package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import com.google.gson.reflect.TypeToken;
import java.util.List;
import net.brasarex.config.Config;
import net.brasarex.entity.Configure;

public class PlatforNameTask extends BaseTask {

	public PlatforNameTask(Context context, String type, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/platforName.do", 999, -1);
		dataType = new TypeToken<List<Configure>>() {
		}.getType();
		put("accountId", accountId());
		put("type", type);
	}
}
