package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class HongrenShoucangTask extends BaseTask {

	public HongrenShoucangTask(Context context, String resourceId, String productCategoryId, Handler handler) {
		super(context, handler, Config.URL_HONGREN_SHOUCANG, 9, -1);
		put("accountId", accountId());
		put("resourceId", resourceId);
		put("productCategoryId", productCategoryId);
	}
}
