package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class WithdrawalsXsTask extends BaseTask {

	public WithdrawalsXsTask(Context context, Handler handler, String accountId, String id, String name, String inputMoney, String payPwd, String invoiceType, String expressId, String remark) {
		super(context, handler, Config.HOST + "redSkinNewWithdrawals/withdrawalsXs.do", 3, 71);
		put("accountId", accountId);
		put("alipayName", id);
		put("alipayAccount", name);
		put("money", inputMoney);
		put("payPwd", payPwd);
		put("invoiceType", invoiceType);
		put("expressId", expressId);
		put("remark", remark);
	}
}
