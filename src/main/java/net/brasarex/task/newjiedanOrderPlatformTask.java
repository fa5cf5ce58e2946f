package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class newjiedanOrderPlatformTask extends BaseTask {

	public newjiedanOrderPlatformTask(Context context, String p1, Object pYQEntity, String bool, Object p4, String agreeOrder, String isArea, String province, String city, String area, Handler handler) {
		super(context, handler, Config.HOST + "redSkinOrderAction/newjiedanOrderPlatform.do", 1, 2);
		put("accountId", accountId());
		put("p1", p1);
		put("pYQEntity", pYQEntity);
		put("bool", bool);
		put("p4", p4);
		put("agreeOrder", agreeOrder);
		put("isArea", isArea);
		put("province", province);
		put("city", city);
		put("area", area);
	}
}
