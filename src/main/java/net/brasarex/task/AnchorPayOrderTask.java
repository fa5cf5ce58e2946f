package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.Order;

public class AnchorPayOrderTask extends BaseTask {

	public AnchorPayOrderTask(Context context, String taskname, String bbfs, String hbqty, String images, String bbcs, String starttime, String endtime, String jsonresult, Object boolwenan, String mobile, Handler handler) {
		super(context, handler, Config.URL_batchOrder, 129, 2);
		dataType = Order.class;
		put("accountId", accountId());
		put("taskname", taskname);
		put("bbfs", bbfs);
		put("hbqty", hbqty);
		put("images", images);
		put("bbcs", bbcs);
		put("starttime", starttime);
		put("endtime", endtime);
		put("jsonresult", jsonresult);
		put("boolwenan", boolwenan);
		put("mobile", mobile);
	}
}
