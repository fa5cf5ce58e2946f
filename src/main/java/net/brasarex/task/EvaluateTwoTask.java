package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import com.google.gson.reflect.TypeToken;
import java.util.List;
import net.brasarex.config.Config;
import net.brasarex.entity.RedEvaluateApp;

public class EvaluateTwoTask extends BaseTask {

	public EvaluateTwoTask(Context context, String accountId, String pAGE, String sourceId, String productCategoryId, Handler handler) {
		super(context, handler, Config.URL_EVALUATE_MORE, 1, 2);
		dataType = new TypeToken<List<RedEvaluateApp>>() {
		}.getType();
		put("accountId", accountId);
		put("page", pAGE);
		put("sourceId", sourceId);
		put("productCategoryId", productCategoryId);
	}
}
