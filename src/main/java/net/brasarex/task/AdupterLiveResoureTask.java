package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class AdupterLiveResoureTask extends BaseTask {

	public AdupterLiveResoureTask(Context context, String platformType, String platformId, String selfLink, String uname, String sex, String fans, String priceChengben, String qianming, String uploadImg, String headImg, Object accountId, String p12, String sourceId, String job, String weiboLink, String downPriceChengben, Handler handler) {
		super(context, handler, Config.URL_ADAPTER_LIVE, 8, 2);
		put("platformType", platformType);
		put("platformId", platformId);
		put("selfLink", selfLink);
		put("uname", uname);
		put("sex", sex);
		put("fans", fans);
		put("priceChengben", priceChengben);
		put("qianming", qianming);
		put("uploadImg", uploadImg);
		put("headImg", headImg);
		put("accountId", accountId);
		put("p12", p12);
		put("sourceId", sourceId);
		put("job", job);
		put("weiboLink", weiboLink);
		put("downPriceChengben", downPriceChengben);
	}
}
