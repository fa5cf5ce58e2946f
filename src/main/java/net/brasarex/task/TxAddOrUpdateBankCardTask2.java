package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.CardNumber;

public class TxAddOrUpdateBankCardTask2 extends BaseTask {

	public TxAddOrUpdateBankCardTask2(Context context, String accountId, String name, String account, String phone, String identify, Object bankId, int p7, String khBank, String p9, String p10, String p11, Object provincesTemp, Object citiesTemp, Handler handler) {
		super(context, handler, Config.HOST + "accountSafety/txAddOrUpdateBankCardTask2.do", 66, 2);
		dataType = CardNumber.class;
		put("accountId", accountId);
		put("name", name);
		put("account", account);
		put("phone", phone);
		put("identify", identify);
		put("bankId", bankId);
		put("p7", p7);
		put("khBank", khBank);
		put("p9", p9);
		put("p10", p10);
		put("p11", p11);
		put("provincesTemp", provincesTemp);
		put("citiesTemp", citiesTemp);
	}
}
