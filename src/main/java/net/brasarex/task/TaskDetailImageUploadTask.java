package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import java.io.File;
import java.util.List;
import net.brasarex.config.Config;

/**
 * 上传任务截图：成功 4 带图片地址，失败 98
 */
public class TaskDetailImageUploadTask extends BaseTask {

	public TaskDetailImageUploadTask(Context context, List<File> files, int type, Handler handler) {
		super(context, handler, Config.URL_TASK_UPLOAD, 4, 98);
		put("accountId", accountId());
		putFiles(files);
		put("type", type);
	}
}
