package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.QqAccount;

public class AdupterQQResoureTask extends BaseTask {

	public AdupterQQResoureTask(Context context, String accountId, String rids, String p3, String zhifa, String price, String cityName, String word, String jobId, String sex, String imgUrl, String description, String isUpdatePicture, String districe, Handler handler) {
		super(context, handler, Config.URL_ADAPTER_QQ, 8, 2);
		dataType = QqAccount.class;
		put("accountId", accountId);
		put("rids", rids);
		put("p3", p3);
		put("zhifa", zhifa);
		put("price", price);
		put("cityName", cityName);
		put("word", word);
		put("jobId", jobId);
		put("sex", sex);
		put("imgUrl", imgUrl);
		put("description", description);
		put("isUpdatePicture", isUpdatePicture);
		put("districe", districe);
	}
}
