package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.Order;
import net.brasarex.utils.ToastUtil;

public class ReleaseWeiBoOrderTask extends BaseTask {

	public ReleaseWeiBoOrderTask(Context context, String taskid, String sourceIds, Object mtype, Handler handler) {
		super(context, handler, Config.HOST + "redSkinOrderAction/releaseWeiBoOrder.do", 1, 2);
		dataType = Order.class;
		put("accountId", accountId());
		put("taskid", taskid);
		put("sourceIds", sourceIds);
		put("mtype", mtype);
	}

	@Override
	protected void onFail(String message) {
		ToastUtil.show(context, message);
		super.onFail(message);
	}
}
