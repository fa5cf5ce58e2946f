package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import com.google.gson.reflect.TypeToken;
import java.util.List;
import net.brasarex.config.Config;
import net.brasarex.entity.SysRewardItem;

/**
 * 新手奖励任务：成功 0 带 List<SysRewardItem>，失败 1
 */
public class SysRewardLoadTask extends BaseTask {

	public SysRewardLoadTask(Handler handler, Context context) {
		super(context, handler, Config.URL_SYSREWARD_LIST, 0, 1);
		dataType = new TypeToken<List<SysRewardItem>>() {
		}.getType();
		put("accountId", accountId());
	}
}
