package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.Order;

public class batchSuperimageOrderTask extends BaseTask {

	public batchSuperimageOrderTask(Context context, String taskTitle, String message, String task, String province, Object city, Object productIsArea, String mobile, String remarks, String starttime, String endtime, String agreeOrder, Handler handler) {
		super(context, handler, Config.URL_batchSuperimageOrder, 280, 2);
		dataType = Order.class;
		put("accountId", accountId());
		put("taskTitle", taskTitle);
		put("message", message);
		put("task", task);
		put("province", province);
		put("city", city);
		put("productIsArea", productIsArea);
		put("mobile", mobile);
		put("remarks", remarks);
		put("starttime", starttime);
		put("endtime", endtime);
		put("agreeOrder", agreeOrder);
	}
}
