package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class JubaoTask extends BaseTask {

	public JubaoTask(Context context, String accountId, String sourceId, Object categoryId, String pAGE, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/jubao.do", 1, 2);
		put("accountId", accountId);
		put("sourceId", sourceId);
		put("categoryId", categoryId);
		put("pAGE", pAGE);
	}
}
