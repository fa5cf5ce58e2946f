package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class TxAddOrUpdateBankCardTask extends BaseTask {

	public TxAddOrUpdateBankCardTask(Context context, String accountId, String name, String account, String phone, String identify, int bankId, int p7, String number, String tax, String telContact, String addr, Handler handler) {
		super(context, handler, Config.HOST + "accountSafety/txAddOrUpdateBankCard.do", 1, 0);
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
