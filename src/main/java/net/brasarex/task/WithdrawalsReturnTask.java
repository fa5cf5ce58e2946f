package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

/**
 * 银行卡提现前的提示：data 为提示文字时 71（页面提示去绑定银行卡），没有提示时 data 为空
 */
public class WithdrawalsReturnTask extends BaseTask {

	public WithdrawalsReturnTask(Context context, Handler handler, String accountId, Object configeType) {
		super(context, handler, Config.HOST + "redSkinNewWithdrawals/withdrawalsReturn.do", 71, 2);
		put("accountId", accountId);
		put("configeType", configeType);
	}
}
