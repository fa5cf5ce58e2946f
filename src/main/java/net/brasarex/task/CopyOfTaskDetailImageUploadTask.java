package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import java.io.File;
import java.util.List;
import net.brasarex.config.Config;

/**
 * 上传图片：成功以 okWhat 带图片地址
 */
public class CopyOfTaskDetailImageUploadTask extends BaseTask {

	public CopyOfTaskDetailImageUploadTask(Context context, List<File> files, Handler handler, int okWhat) {
		super(context, handler, Config.URL_TASK_UPLOAD, okWhat, 98);
		put("accountId", accountId());
		putFiles(files);
	}
}
