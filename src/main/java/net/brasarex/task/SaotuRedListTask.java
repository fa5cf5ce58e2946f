package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import com.google.gson.reflect.TypeToken;
import java.util.List;
import net.brasarex.config.Config;
import net.brasarex.entity.OrderSource;

/**
 * 扫图任务的红包领取记录（ActivitySaotuRedList）：成功 1 带 List<OrderSource>，无数据 2
 */
public class SaotuRedListTask extends BaseTask {

	public SaotuRedListTask(Context context, String accountId, String orderId, String page, Handler handler) {
		super(context, handler, Config.URL_SAOTU_RED_LIST, 1, 2);
		dataType = new TypeToken<List<OrderSource>>() {
		}.getType();
		put("accountId", accountId);
		put("orderId", orderId);
		put("page", page);
	}
}
