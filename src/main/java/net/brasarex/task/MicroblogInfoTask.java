package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.MyMicroblogBean;

/**
 * 取微博用户信息：成功 2 带 MyMicroblogBean
 */
public class MicroblogInfoTask extends BaseTask {

	public MicroblogInfoTask(Context context, String accessToken, String uId, Handler handler) {
		super(context, handler, Config.HOST + "weiboAccountAction/getWeiboUser.do", 2, 5);
		dataType = MyMicroblogBean.class;
		put("accessToken", accessToken);
		put("uId", uId);
	}
}
