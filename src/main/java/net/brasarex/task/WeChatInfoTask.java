package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.MyWechatBean;

/**
 * 按授权码取微信用户信息：成功 1 带 MyWechatBean
 */
public class WeChatInfoTask extends BaseTask {

	public WeChatInfoTask(Context context, String code, String openId, Handler handler) {
		super(context, handler, Config.HOST + "friendsAction/getWechatUserByCode.do", 1, 5);
		dataType = MyWechatBean.class;
		put("code", code);
		put("openId", openId);
	}
}
