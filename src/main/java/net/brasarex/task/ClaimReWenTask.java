package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

/**
 * 认领热文任务，参数按 execute 的顺序：成功 10 带 "状态,任务id"
 */
public class ClaimReWenTask extends BaseTask {

	public ClaimReWenTask(Context context, Handler handler) {
		super(context, handler, Config.URL_CLAIM_REWEN_SILVER, 10, 23);
		names = new String[]{"id", "accountId", "productCategoryId", "type", "sourceId", "sourceName", "articleId", "articleTitle"};
	}
}
