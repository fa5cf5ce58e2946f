package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class TxIsNewOldTask extends BaseTask {

	public TxIsNewOldTask(Context context, String accountId, String submitType, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/txIsNewOld.do", 1, 2);
		put("accountId", accountId);
		put("submitType", submitType);
	}
}
