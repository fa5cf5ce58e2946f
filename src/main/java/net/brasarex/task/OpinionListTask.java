package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import com.google.gson.reflect.TypeToken;
import java.util.List;
import net.brasarex.config.Config;
import net.brasarex.entity.Suggest;

/**
 * 意见反馈列表：成功 1，无数据 2
 */
public class OpinionListTask extends BaseTask {

	public OpinionListTask(Context context, String accountId, Object page, Handler handler) {
		super(context, handler, Config.HOST + "suggestAction/suggestList.do", 1, 2);
		dataType = new TypeToken<List<Suggest>>() {
		}.getType();
		put("accountId", accountId);
		put("page", page);
	}
}
