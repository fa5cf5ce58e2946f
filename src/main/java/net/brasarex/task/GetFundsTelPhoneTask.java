package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.YysObject;

/**
 * 取绑定的手机号：已绑定 51（页面接着取运营商信息或提现账户），未绑定 53（页面提示去绑定）
 */
public class GetFundsTelPhoneTask extends BaseTask {

	public GetFundsTelPhoneTask(Context context, Handler handler, String accountId) {
		super(context, handler, Config.HOST + "redSkinTaskAction/getFundsTelPhone.do", 51, 53);
		dataType = YysObject.class;
		put("accountId", accountId);
	}
}
