package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class AvoidPasswordSettingTask extends BaseTask {

	public AvoidPasswordSettingTask(Context context, Object brasarexUsers, Handler handler) {
		super(context, handler, Config.HOST + "accountSystemAction/avoidPasswordSetting.do", 1, 2);
		put("accountId", accountId());
		put("brasarexUsers", brasarexUsers);
	}
}
