package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.CardNumber;

public class TxIsNewOldTaskTwo extends BaseTask {

	public TxIsNewOldTaskTwo(Context context, String accountId, String submitType, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/txIsNewOldTaskTwo.do", 150, 0);
		dataType = CardNumber.class;
		put("accountId", accountId);
		put("submitType", submitType);
	}
}
