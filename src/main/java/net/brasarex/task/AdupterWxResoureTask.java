package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.Friends;

public class AdupterWxResoureTask extends BaseTask {

	public AdupterWxResoureTask(Context context, Object accountId, Object rids, Object unames1, Object weixinAccounts1, Object frindesCounts1, Object zhifaPrices1, String price, String cityName, String p9, Object wordid, String sex, String imgUrl, String updateTime, String isUpdatePicture, String applyReason, String p16, String districe, Handler handler) {
		// AddWxActivity reads 1 for an account added (no rids yet), 8 for one updated
		super(context, handler, Config.HOST + "resourceAction/adupterWxResoure.do", rids == null || "".equals(rids) ? 1 : 8, 2);
		dataType = Friends.class;
		put("accountId", accountId);
		put("rids", rids);
		put("unames1", unames1);
		put("weixinAccounts1", weixinAccounts1);
		put("frindesCounts1", frindesCounts1);
		put("zhifaPrices1", zhifaPrices1);
		put("price", price);
		put("cityName", cityName);
		put("p9", p9);
		put("wordid", wordid);
		put("sex", sex);
		put("imgUrl", imgUrl);
		put("updateTime", updateTime);
		put("isUpdatePicture", isUpdatePicture);
		put("applyReason", applyReason);
		put("p16", p16);
		put("districe", districe);
	}
}
