package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import com.google.gson.reflect.TypeToken;
import java.util.List;
import net.brasarex.config.Config;
import net.brasarex.entity.Configure;

public class hygetZbTypesTask extends BaseTask {

	public hygetZbTypesTask(Context context, String p1, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/hygetZbTypes.do", 306, 2);
		dataType = new TypeToken<List<Configure>>() {
		}.getType();
		put("accountId", accountId());
		put("p1", p1);
	}
}
