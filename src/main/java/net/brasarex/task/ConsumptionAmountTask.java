package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.UserCardMoney;

public class ConsumptionAmountTask extends BaseTask {

	public ConsumptionAmountTask(Context context, String accountId, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/consumptionAmount.do", 222, 0);
		dataType = UserCardMoney.class;
		put("accountId", accountId);
	}
}
