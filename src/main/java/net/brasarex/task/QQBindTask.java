package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class QQBindTask extends BaseTask {

	public QQBindTask(Context context, Object openid, Object nickname, Object gender, Object province, Object city, Object figureurl, String p7, Object accountId, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/qQBind.do", 1, 0);
		put("openid", openid);
		put("nickname", nickname);
		put("gender", gender);
		put("province", province);
		put("city", city);
		put("figureurl", figureurl);
		put("p7", p7);
		put("accountId", accountId);
	}
}
