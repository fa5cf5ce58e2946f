package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.YysObject;

public class GetFundsTelPhoneTask extends BaseTask {

	public GetFundsTelPhoneTask(Context context, Handler handler, String accountId) {
		super(context, handler, Config.HOST + "redSkinTaskAction/getFundsTelPhone.do", 1, 2);
		dataType = YysObject.class;
		put("accountId", accountId);
	}
}
