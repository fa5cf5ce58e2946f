package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.BrasaRexTicketQuali;

/**
 * 已申报的增值税资质（BrasaRexTicketQuali）：成功 6，页面据此填表和显示审核状态
 */
public class AptitudeParticularsTask extends BaseTask {

	public AptitudeParticularsTask(Context context, String accountId, Handler handler) {
		super(context, handler, Config.URL_APPLY_INVOICE_ACTION, 6, 2);
		dataType = BrasaRexTicketQuali.class;
		put("accountId", accountId);
	}
}
