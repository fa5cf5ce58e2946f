package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import net.brasarex.config.Config;
import net.brasarex.entity.FengChuangSearch;

/**
 * 疯传热文搜索：成功 4 带 List&lt;FengChuangSearch&gt;，没有时 5
 */
public class SerchToplistTask extends BaseTask {

	public SerchToplistTask(Context context, String accountId, String pAGE, String input, Handler handler, boolean p5) {
		super(context, handler, Config.URL_searchArticle, 4, 5);
		dataType = new TypeToken<ArrayList<FengChuangSearch>>() {}.getType();
		put("accountId", accountId);
		put("page", pAGE);
		put("keyword", input);
	}
}
