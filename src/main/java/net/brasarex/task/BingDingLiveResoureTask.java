package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class BingDingLiveResoureTask extends BaseTask {

	public BingDingLiveResoureTask(Context context, Object platformType, Object platform_id, Object self_link, Object uname, Object sex, Object fans, Object priceChengben, Object qianming, Object uploadImg, Object headImg, String accountId, Object jobId, Object downPriceChengben, Object weiboLink, Handler handler) {
		super(context, handler, Config.URL_BANGDING_LIVE, 556, 2);
		put("platformType", platformType);
		put("platform_id", platform_id);
		put("self_link", self_link);
		put("uname", uname);
		put("sex", sex);
		put("fans", fans);
		put("priceChengben", priceChengben);
		put("qianming", qianming);
		put("uploadImg", uploadImg);
		put("headImg", headImg);
		put("accountId", accountId);
		put("jobId", jobId);
		put("downPriceChengben", downPriceChengben);
		put("weiboLink", weiboLink);
	}
}
