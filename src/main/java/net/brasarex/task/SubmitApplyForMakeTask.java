package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import android.app.Activity;

import net.brasarex.config.Config;
import net.brasarex.utils.ToastUtil;

/**
 * 提交开票申请：页面的 handler 不接收结果，结果以提示告诉用户，成功后关闭申请页
 */
public class SubmitApplyForMakeTask extends BaseTask {

	public SubmitApplyForMakeTask(Context context, String accountId, String mAKE, String makeMoney, String invoiceName, String proviceShensss, String provicesss, String location, String olderId, String recipients, String phones, String imgUrl, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/submitApplyForMake.do", 1, -1);
		put("accountId", accountId);
		put("mAKE", mAKE);
		put("makeMoney", makeMoney);
		put("invoiceName", invoiceName);
		put("proviceShensss", proviceShensss);
		put("provicesss", provicesss);
		put("location", location);
		put("olderId", olderId);
		put("recipients", recipients);
		put("phones", phones);
		put("imgUrl", imgUrl);
	}

	@Override
	protected void onSuccess(Object data) {
		ToastUtil.show(context, "开票申请已提交");
		if (context instanceof Activity) {
			((Activity) context).finish();
		}
	}

	@Override
	protected void onFail(String message) {
		ToastUtil.show(context, message);
	}
}
