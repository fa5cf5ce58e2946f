package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.CardNumber;

public class TxAddOrUpdateBankCardZhTask extends BaseTask {

	public TxAddOrUpdateBankCardZhTask(Context context, String accountId, String name, String account, String phone, String identify, Handler handler) {
		super(context, handler, Config.HOST + "redSkinNewWithdrawals/saveOrUpdateAlipy.do", 66, 12);
		dataType = CardNumber.class;
		put("accountId", accountId);
		put("name", name);
		put("account", account);
		put("phone", phone);
		put("identify", identify);
	}
}
