package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class QueryFavoriteTask extends BaseTask {

	public QueryFavoriteTask(Context context, Handler handler) {
		super(context, handler, Config.URL_HONGREN_QueryFavorite, 1, 0);
		put("accountId", accountId());
	}
}
