package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.utils.ToastUtil;

/**
 * 保存小额免密设置（brasarexUsers 的 freePasswordSwitch、freePasswordAmount）：成功 1，失败提示
 */
public class AvoidPasswordSettingTask extends BaseTask {

	public AvoidPasswordSettingTask(Context context, Object brasarexUsers, Handler handler) {
		super(context, handler, Config.HOST + "accountSystemAction/avoidPasswordSetting.do", 1, -1);
		put("accountId", accountId());
		put("brasarexUsers", brasarexUsers);
	}

	@Override
	protected void onFail(String message) {
		ToastUtil.show(context, message);
	}
}
