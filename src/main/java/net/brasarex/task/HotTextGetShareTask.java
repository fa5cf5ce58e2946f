package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class HotTextGetShareTask extends BaseTask {

	public HotTextGetShareTask(Context context, String id, Handler handler, int okWhat, int failWhat) {
		super(context, handler, Config.URL_HOT_TEXT_GET_SHARE, okWhat, failWhat);
		put("accountId", accountId());
		put("id", id);
	}
}
