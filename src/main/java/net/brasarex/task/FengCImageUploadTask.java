package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class FengCImageUploadTask extends BaseTask {

	public FengCImageUploadTask(Context context, Object file, Handler handler, int okWhat) {
		super(context, handler, Config.HOST + "fengChuangAction/fengCImageUpload.do", okWhat, 0);
		put("accountId", accountId());
		put("file", file);
	}
}
