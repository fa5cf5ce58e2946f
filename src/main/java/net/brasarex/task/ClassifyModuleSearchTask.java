package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.FengChuang;
import net.brasarex.entity.FengChuangSearch;
import net.brasarex.utils.ToastUtil;

/**
 * 搜到的文章放入广告模板（saveId）：成功 2 带 FengChuang
 */
public class ClassifyModuleSearchTask extends BaseTask {

	public ClassifyModuleSearchTask(Context context, String accountId, Object saveId, Object search, Handler handler) {
		super(context, handler, Config.URL_toAdvertSearch, 2, 0);
		dataType = FengChuang.class;
		put("accountId", accountId);
		put("id", saveId);
		put("title", ((FengChuangSearch) search).getTitle());
		put("createUrl", ((FengChuangSearch) search).getCreateUrl());
		put("link", ((FengChuangSearch) search).getLink());
	}

	@Override
	protected void onFail(String message) {
		ToastUtil.show(context, message);
		super.onFail(message);
	}
}
