package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class WithdrawalsBankTask extends BaseTask {

	public WithdrawalsBankTask(Context context, Handler handler, String accountId, String name, Object bankId, String alipayAccount, String inputMoney, String payPwd, String invoiceType, String expressId, String beizhu1, String str2, String str3, String str1) {
		super(context, handler, Config.HOST + "redSkinNewWithdrawals/withdrawalsBank.do", 3, 71);
		put("accountId", accountId);
		put("name", name);
		put("bankId", bankId);
		put("alipayAccount", alipayAccount);
		put("money", inputMoney);
		put("payPwd", payPwd);
		put("invoiceType", invoiceType);
		put("expressId", expressId);
		put("beizhu1", beizhu1);
		put("str2", str2);
		put("str3", str3);
		put("str1", str1);
	}
}
