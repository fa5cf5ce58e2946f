package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

/**
 * 提现相关短信验证码：成功 789 开始倒计时，失败 879
 */
public class FindWithdrawlszfbRequestCodeTask extends BaseTask {

	public FindWithdrawlszfbRequestCodeTask(Context context, String phoneNumber, String type, Handler handler) {
		super(context, handler, Config.URL_FIND_WITHDRAWLS_PWD_CODE, 789, 879);
		put("phoneNumber", phoneNumber);
		put("type", type);
	}
}
