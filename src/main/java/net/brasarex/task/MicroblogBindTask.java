package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.WeiboAccount;

/**
 * 绑定微博账号为资源：成功 7 带 WeiboAccount，失败 6 带提示
 */
public class MicroblogBindTask extends BaseTask {

	public MicroblogBindTask(Context context, String idstr, String screenName, String location, String gender, String followersCount, String avatarLarge, String appType, String accountId, Object city, Handler handler) {
		super(context, handler, Config.HOST + "weiboAccountAction/bindWeibo.do", 7, 6);
		dataType = WeiboAccount.class;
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
