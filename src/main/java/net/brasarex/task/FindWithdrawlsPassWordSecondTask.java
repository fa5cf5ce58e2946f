package net.brasarex.task;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import net.brasarex.activity.UpdateWithdrawlsPasswd;
import net.brasarex.config.Config;
import net.brasarex.utils.ToastUtil;

/**
 * 找回支付密码第二步：设置新的支付密码；成功后关闭本页和修改支付密码页
 */
public class FindWithdrawlsPassWordSecondTask extends BaseTask {

	public FindWithdrawlsPassWordSecondTask(Context context, String password, String accountId, Handler handler) {
		super(context, handler, Config.HOST + "accountSystemAction/findWithdrawlsPassWordSecond.do", 1, 1);
		put("password", password);
		put("accountId", accountId);
	}

	@Override
	protected void onSuccess(Object data) {
		super.onSuccess(data);
		ToastUtil.show(context, "支付密码设置成功");
		if (UpdateWithdrawlsPasswd.uwp != null) {
			UpdateWithdrawlsPasswd.uwp.finish();
		}
		if (context instanceof Activity) {
			((Activity) context).finish();
		}
	}

	@Override
	protected void onFail(String message) {
		ToastUtil.show(context, message);
	}
}
