package net.brasarex.task;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.utils.ToastUtil;

/**
 * 修改登录密码
 */
public class UdapterPassWordTask extends BaseTask {

	public UdapterPassWordTask(Context context, String oldPwd, String accountId, String newPwd) {
		super(context, null, Config.URL_RED_UDAPTERPASSWORD, 1, 2);
		put("oldPwd", oldPwd);
		put("accountId", accountId);
		put("newPwd", newPwd);
	}

	@Override
	protected void onSuccess(Object data) {
		ToastUtil.show(context, "密码修改成功");
		if (context instanceof Activity) {
			((Activity) context).finish();
		}
	}

	@Override
	protected void onFail(String message) {
		ToastUtil.show(context, message);
	}
}
