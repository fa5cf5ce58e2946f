package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import com.google.gson.reflect.TypeToken;
import java.util.List;
import net.brasarex.config.Config;
import net.brasarex.entity.Configure;

/**
 * 推广平台列表还没取到时再取一次（同 PlatforNameTask 的列表）：成功 9999 带 List&lt;Configure&gt;，页面随即弹出选择框
 */
public class NotPlatforNameTask extends BaseTask {

	public NotPlatforNameTask(Context context, String type, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/platforName.do", 9999, 2);
		dataType = new TypeToken<List<Configure>>() {
		}.getType();
		put("accountId", accountId());
		put("type", type);
	}
}
