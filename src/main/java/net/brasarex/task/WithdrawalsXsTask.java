package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class WithdrawalsXsTask extends BaseTask {

	public WithdrawalsXsTask(Context context, Handler handler, String accountId, String id, String name, String inputMoney, String p6, String p7, String p8, String p9) {
		super(context, handler, Config.HOST + "redSkinNewWithdrawals/withdrawalsXs.do", 3, 71);
		put("accountId", accountId);
		put("alipayName", id);
		put("alipayAccount", name);
		put("money", inputMoney);
		put("payPwd", p6);
		put("invoiceType", p7);
		put("expressId", p8);
		put("remark", p9);
	}
}
