package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import com.google.gson.reflect.TypeToken;

import net.brasarex.config.Config;
import java.util.ArrayList;
import net.brasarex.entity.SourceInformation;

public class RedBigTask extends BaseTask {

	public RedBigTask(Context context, String accountId, String page, Handler handler, String wECHATNUMBER, String goodsName, String p6) {
		super(context, handler, Config.URL_getResourceList, 1, 2);
		dataType = new TypeToken<ArrayList<SourceInformation>>() {
		}.getType();
		put("accountId", accountId);
		put("page", page);
		put("productCategoryId", wECHATNUMBER);
		put("goodsName", goodsName);
		put("p6", p6);
	}
}
