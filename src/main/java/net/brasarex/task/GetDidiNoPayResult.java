package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.RedDDOrder;

public class GetDidiNoPayResult extends BaseTask {

	public GetDidiNoPayResult(Context context, Handler handler, int hANDER_HAVE_PAY_DATA, int hANDER_NO_PAY_DATA) {
		super(context, handler, Config.HOST + "accountSystemAction/getDidiNoPayResult.do", hANDER_HAVE_PAY_DATA, hANDER_NO_PAY_DATA);
		dataType = RedDDOrder.class;
		put("accountId", accountId());
	}
}
