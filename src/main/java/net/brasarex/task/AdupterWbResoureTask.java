package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.WeiboAccount;

public class AdupterWbResoureTask extends BaseTask {

	public AdupterWbResoureTask(Context context, String accountId, Object weiboAccount1, String aunames, Object aid, String follower, Object direct, String forward, String price, Object cityName, Object tvfen, Object tvfenid, String platformur, String isUpdatePicture, String imgUrl, Object districe, Handler handler) {
		super(context, handler, Config.URL_ADAPTER_WEIBO, 5, 2);
		dataType = WeiboAccount.class;
		put("accountId", accountId);
		put("weiboAccount1", weiboAccount1);
		put("aunames", aunames);
		put("aid", aid);
		put("follower", follower);
		put("direct", direct);
		put("forward", forward);
		put("price", price);
		put("cityName", cityName);
		put("tvfen", tvfen);
		put("tvfenid", tvfenid);
		put("platformur", platformur);
		put("isUpdatePicture", isUpdatePicture);
		put("imgUrl", imgUrl);
		put("districe", districe);
	}
}
