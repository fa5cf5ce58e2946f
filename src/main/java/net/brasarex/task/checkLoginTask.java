package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.html.entity.AccountSystem;

/**
 * 第三方账号是否已绑定：已绑定 10 带账户，未绑定 11
 */
public class checkLoginTask extends BaseTask {

	public checkLoginTask(Context context, String openId, String type, Handler handler) throws Exception {
		super(context, handler, Config.HOST + "accountSystemAction/checkLogin.do", 10, 11);
		dataType = AccountSystem.class;
		put("accountId", accountId());
		put("openId", openId);
		put("type", type);
	}
}
