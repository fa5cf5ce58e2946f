package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.CardNumber;

public class TxIsNewOldTask extends BaseTask {

	public TxIsNewOldTask(Context context, String accountId, String submitType, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/txIsNewOld.do", 153, 152);
		dataType = CardNumber.class;
		put("accountId", accountId);
		put("submitType", submitType);
	}
}
