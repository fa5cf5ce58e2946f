package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class batchXproductOrdertask extends BaseTask {

	public batchXproductOrdertask(Context context, String homepage, String productName, String productType, String productDetail, String productImageUrls, String productTimeType, String productStartTime, String productEndTime, String telphone, Object productTipPrice, Object productTipNum, String productIsArea, String province, String city, String imgsjzz, String agreeOrder, Handler handler) {
		super(context, handler, Config.URL_batchXproductOrder, 0x110, 2);
		put("accountId", accountId());
		put("homepage", homepage);
		put("productName", productName);
		put("productType", productType);
		put("productDetail", productDetail);
		put("productImageUrls", productImageUrls);
		put("productTimeType", productTimeType);
		put("productStartTime", productStartTime);
		put("productEndTime", productEndTime);
		put("telphone", telphone);
		put("productTipPrice", productTipPrice);
		put("productTipNum", productTipNum);
		put("productIsArea", productIsArea);
		put("province", province);
		put("city", city);
		put("imgsjzz", imgsjzz);
		put("agreeOrder", agreeOrder);
	}
}
