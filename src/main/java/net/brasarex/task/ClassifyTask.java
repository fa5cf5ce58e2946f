package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import net.brasarex.config.Config;
import net.brasarex.entity.FengChuangArticle;

/**
 * 疯传热文：一个分类（20 天下第一，1 推荐，其余为各分类）的一页文章，成功 1 带 List&lt;FengChuangArticle&gt;，没有时 2
 */
public class ClassifyTask extends BaseTask {

	public ClassifyTask(Context context, String accountId, String pAGE, String catalogId, Handler handler, Object isDialog) {
		super(context, handler, Config.URL_getInsaneHot, 1, 2);
		dataType = new TypeToken<ArrayList<FengChuangArticle>>() {}.getType();
		put("accountId", accountId);
		put("page", pAGE);
		put("catalogId", catalogId);
	}
}
