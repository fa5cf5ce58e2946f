package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.MyMicroblogBean;

/**
 * 取微博用户信息：成功 2 带 MyMicroblogBean
 */
public class MicroblogPushTask extends BaseTask {

	public MicroblogPushTask(Context context, String token, String uid, Handler handler) {
		super(context, handler, Config.HOST + "weiboAccountAction/getWeiboUser.do", 2, 105);
		dataType = MyMicroblogBean.class;
		put("token", token);
		put("uid", uid);
	}
}
