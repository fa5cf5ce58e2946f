package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class OrderAuditTask extends BaseTask {

	public OrderAuditTask(Context context, String id, String p2, Handler handler) {
		super(context, handler, Config.URL_AUDIT_TASK, 4, 2);
		put("accountId", accountId());
		put("id", id);
		put("p2", p2);
	}

	public OrderAuditTask(Context context, String id, String p2, String editText, Handler handler) {
		super(context, handler, Config.URL_AUDIT_TASK, 4, 2);
		put("accountId", accountId());
		put("id", id);
		put("p2", p2);
		put("editText", editText);
	}
}
