package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class MicroblogLogingTask extends BaseTask {

	public MicroblogLogingTask(Context context, Object idstr, Object screen_name, Object location, Object gender, String followers_count, Object profile_image_url, String p7, String phone, String invitation, String p10, String p11, String identify, Handler handler) {
		super(context, handler, Config.HOST + "accountSystemAction/microblogLoging.do", 1, 0);
		put("accountId", accountId());
		put("idstr", idstr);
		put("screen_name", screen_name);
		put("location", location);
		put("gender", gender);
		put("followers_count", followers_count);
		put("profile_image_url", profile_image_url);
		put("p7", p7);
		put("phone", phone);
		put("invitation", invitation);
		put("p10", p10);
		put("p11", p11);
		put("identify", identify);
	}

	public MicroblogLogingTask(Context context, Object idstr, Object screen_name, Object location, Object gender, String followers_count, Object profile_image_url, String p7, String name, String p9, Handler handler) {
		super(context, handler, Config.HOST + "accountSystemAction/microblogLoging.do", 1, 0);
		put("accountId", accountId());
		put("idstr", idstr);
		put("screen_name", screen_name);
		put("location", location);
		put("gender", gender);
		put("followers_count", followers_count);
		put("profile_image_url", profile_image_url);
		put("p7", p7);
		put("name", name);
		put("p9", p9);
	}
}
