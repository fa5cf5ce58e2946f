package net.brasarex.task;

import android.app.Activity;
import android.content.Context;

import net.brasarex.config.Config;
import net.brasarex.utils.ToastUtil;

/**
 * 修改支付密码：页面不带 handler，结果以提示告诉用户，成功后关闭修改页面
 */
public class UdapterWithdrawlsPassWordTask extends BaseTask {

	public UdapterWithdrawlsPassWordTask(Context context, String accountId, String oldPayPasswd, String newPayPasswd) {
		super(context, null, Config.HOST + "accountSystemAction/udapterWithdrawlsPassWord.do", 1, 2);
		put("accountId", accountId);
		put("oldPayPasswd", oldPayPasswd);
		put("newPayPasswd", newPayPasswd);
	}

	@Override
	protected void onSuccess(Object data) {
		ToastUtil.show(context, "支付密码修改成功");
		if (context instanceof Activity) {
			((Activity) context).finish();
		}
	}

	@Override
	protected void onFail(String message) {
		ToastUtil.show(context, message);
	}
}
