package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class TxIsNewOldTaskTwo extends BaseTask {

	public TxIsNewOldTaskTwo(Context context, String accountId, String p2, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/txIsNewOldTaskTwo.do", 1, 2);
		put("accountId", accountId);
		put("p2", p2);
	}
}
