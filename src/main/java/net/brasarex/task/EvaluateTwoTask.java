package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class EvaluateTwoTask extends BaseTask {

	public EvaluateTwoTask(Context context, String accountId, String pAGE, String sourceId, String productCategoryId, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/evaluateTwo.do", 1, 0);
		put("accountId", accountId);
		put("pAGE", pAGE);
		put("sourceId", sourceId);
		put("productCategoryId", productCategoryId);
	}
}
