package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class SaveWeixinImgageTask extends BaseTask {

	public SaveWeixinImgageTask(Context context, String accountId, String sourceId, String idCardImgUrl1, Object seniorCheckStatus, Handler handler) {
		super(context, handler, Config.URL_IMAGE_SAVE, 886, 2);
		put("accountId", accountId);
		put("sourceId", sourceId);
		put("idCardImgUrl1", idCardImgUrl1);
		put("seniorCheckStatus", seniorCheckStatus);
	}
}
