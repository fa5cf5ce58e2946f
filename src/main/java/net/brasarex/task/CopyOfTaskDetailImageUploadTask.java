package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import java.io.File;
import java.util.List;
import net.brasarex.config.Config;

public class CopyOfTaskDetailImageUploadTask extends BaseTask {

	public CopyOfTaskDetailImageUploadTask(Context context, List<File> files, Handler handler, int okWhat) {
		super(context, handler, Config.HOST + "redSkinTaskAction/copyOfTaskDetailImageUpload.do", okWhat, 0);
		put("accountId", accountId());
		putFiles(files);
	}
}
