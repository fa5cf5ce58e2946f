package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import java.io.File;
import java.util.List;
import net.brasarex.config.Config;

public class NightImageUploadTask extends BaseTask {

	public NightImageUploadTask(Context context, List<File> files, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/nightImageUpload.do", 1, 0);
		put("accountId", accountId());
		putFiles(files);
	}
}
