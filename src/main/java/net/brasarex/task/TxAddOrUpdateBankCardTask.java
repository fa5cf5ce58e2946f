package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.CardNumber;

public class TxAddOrUpdateBankCardTask extends BaseTask {

	public TxAddOrUpdateBankCardTask(Context context, String accountId, String name, String account, String phone, String identify, Object bankId, int p7, String number, String tax, String telContact, String addr, Handler handler) {
		super(context, handler, Config.HOST + "redSkinNewWithdrawals/saveOrUpdateBank.do", 66, 12);
		dataType = CardNumber.class;
		put("accountId", accountId);
		put("name", name);
		put("account", account);
		put("phone", phone);
		put("identify", identify);
		put("bankId", bankId);
		put("p7", p7);
		put("number", number);
		put("tax", tax);
		put("telContact", telContact);
		put("addr", addr);
	}
}
