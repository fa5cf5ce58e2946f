package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.Order;

public class ReWenTask extends BaseTask {

	public ReWenTask(Context context, String categoryId, String p2, String UrlUploadTask_succeed_data, String homepage, String productType, String productName, String telphone, String productStartTime, String productEndTime, String productTipNum, Handler handler) {
		super(context, handler, Config.URL_batchNewRewenOrder, 38, 2);
		dataType = Order.class;
		put("accountId", accountId());
		put("categoryid", categoryId);
		put("p2", p2);
		put("UrlUploadTask_succeed_data", UrlUploadTask_succeed_data);
		put("homepage", homepage);
		put("productType", productType);
		put("productName", productName);
		put("telphone", telphone);
		put("productStartTime", productStartTime);
		put("productEndTime", productEndTime);
		put("productTipNum", productTipNum);
	}
}
