package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.Invoice;

public class ApplyForRecordTask extends BaseTask {

	public ApplyForRecordTask(Context context, String accountId, int pAGE, Handler handler, String p4) {
		super(context, handler, Config.HOST + "redSkinTaskAction/applyForRecord.do", 1, 2);
		dataType = Invoice.class;
		put("accountId", accountId);
		put("pAGE", pAGE);
		put("p4", p4);
	}
}
