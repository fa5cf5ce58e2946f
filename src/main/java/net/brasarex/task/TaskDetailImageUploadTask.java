package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import java.io.File;
import java.util.List;
import net.brasarex.config.Config;

public class TaskDetailImageUploadTask extends BaseTask {

	public TaskDetailImageUploadTask(Context context, List<File> files, int p2, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/taskDetailImageUpload.do", 1, 0);
		put("accountId", accountId());
		putFiles(files);
		put("p2", p2);
	}
}
