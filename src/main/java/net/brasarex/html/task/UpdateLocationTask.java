package net.brasarex.html.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.task.BaseTask;

/**
 * 上报本人所在城市和经纬度
 */
public class UpdateLocationTask extends BaseTask {

	public UpdateLocationTask(Context context, Handler handler, String cityName, double lng, double lat,
			int okWhat, int failWhat) {
		super(context, handler, Config.URL_UPDATE_LOCATION_TASK, okWhat, failWhat);
		put("accountId", accountId());
		put("city", cityName);
		put("lng", lng);
		put("lat", lat);
	}
}
