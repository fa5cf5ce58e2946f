package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.utils.ToastUtil;

/**
 * 保存个人标签（WxMoreMessage）：单选的在 lable（UserLable，各项的 configuIndex），兴趣 sumTwo、购物习惯 sum 为所选
 * configuIndex 之和；成功 123
 */
public class CenterTake extends BaseTask {

	public CenterTake(Context context, String accountId, Object lable, String sumTwo, String sum, Handler handler) {
		super(context, handler, Config.URL_LABEL, 123, 0);
		put("accountId", accountId);
		put("lable", lable);
		put("sumTwo", sumTwo);
		put("sum", sum);
	}

	@Override
	protected void onFail(String message) {
		ToastUtil.show(context, message);
		super.onFail(message);
	}
}
