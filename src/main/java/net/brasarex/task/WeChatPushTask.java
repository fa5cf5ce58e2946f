package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.MyWechatBean;

/**
 * 取微信用户信息：成功 1 带 MyWechatBean
 */
public class WeChatPushTask extends BaseTask {

	public WeChatPushTask(Context context, String token, String openid, Handler handler) {
		super(context, handler, Config.HOST + "friendsAction/getWechatUser.do", 1, -1);
		dataType = MyWechatBean.class;
		put("token", token);
		put("openid", openid);
	}
}
