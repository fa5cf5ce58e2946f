package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.ZhimaScore;

/**
 * 芝麻信用分：成功 36 带 ZhimaScore
 */
public class ScoreGetTask extends BaseTask {

	public ScoreGetTask(Context context, String mess, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/scoreGet.do", 36, 333);
		dataType = ZhimaScore.class;
		put("accountId", accountId());
		put("mess", mess);
	}
}
