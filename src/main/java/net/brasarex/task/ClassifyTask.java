package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class ClassifyTask extends BaseTask {

	public ClassifyTask(Context context, String accountId, String pAGE, String catalogId, Handler handler, Object isDialog) {
		super(context, handler, Config.HOST + "redSkinTaskAction/classify.do", 1, 2);
		put("accountId", accountId);
		put("pAGE", pAGE);
		put("catalogId", catalogId);
		put("isDialog", isDialog);
	}
}
