package net.brasarex.html.task;

import android.content.Context;
import android.os.Handler;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import net.brasarex.config.Config;
import net.brasarex.entity.RedSkinNear;
import net.brasarex.task.BaseTask;

/**
 * 同城的人：按城市、性别（-1 全部）、时间段（-1 不限）分页取附近用户，成功时 obj 为 ArrayList&lt;RedSkinNear&gt;
 */
public class HomeCityerListTask extends BaseTask {

	public HomeCityerListTask(Context context, Handler handler, String cityName, int sex, int timeIndex, int page,
			int okWhat, int failWhat) {
		super(context, handler, Config.URL_GET_CITYER_LIST_TASK, okWhat, failWhat);
		dataType = new TypeToken<ArrayList<RedSkinNear>>() {
		}.getType();
		put("accountId", accountId());
		put("city", cityName);
		put("sex", sex);
		put("timeIndex", timeIndex);
		put("page", page);
	}
}
