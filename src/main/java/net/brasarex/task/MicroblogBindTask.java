package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class MicroblogBindTask extends BaseTask {

	public MicroblogBindTask(Context context, String idstr, String screenName, String location, String gender, String followersCount, String avatarLarge, String appType, String accountId, Object city, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/microblogBind.do", 1, 0);
		put("idstr", idstr);
		put("screenName", screenName);
		put("location", location);
		put("gender", gender);
		put("followersCount", followersCount);
		put("avatarLarge", avatarLarge);
		put("appType", appType);
		put("accountId", accountId);
		put("city", city);
	}
}
