package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import net.brasarex.config.Config;
import net.brasarex.entity.ResourcePriceApply;

/**
 * 朋友圈资源的涨价申请记录（RecardActivity）：成功 683 带 ArrayList&lt;ResourcePriceApply&gt;，没有记录 684
 */
public class RecardTask extends BaseTask {

	public RecardTask(Context context, String accountId, Object sourceId, String page, Handler handler) {
		super(context, handler, Config.URL_APPLY_DETAIL, 683, 684);
		dataType = new TypeToken<ArrayList<ResourcePriceApply>>() {}.getType();
		put("accountId", accountId);
		put("sourceId", sourceId);
		put("page", page);
	}
}
