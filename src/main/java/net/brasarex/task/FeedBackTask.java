package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.utils.ToastUtil;

/**
 * 提交意见反馈：成功 1
 */
public class FeedBackTask extends BaseTask {

	public FeedBackTask(Context context, String title, String content, String images, Handler handler) {
		super(context, handler, Config.HOST + "suggestAction/addSuggest.do", 1, 2);
		put("accountId", accountId());
		put("title", title);
		put("content", content);
		put("images", images);
	}

	@Override
	protected void onFail(String message) {
		ToastUtil.show(context, message);
	}
}
