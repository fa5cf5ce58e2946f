package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import java.io.File;
import java.util.List;
import net.brasarex.config.Config;

/**
 * 逐张上传图片：成功 4 带图片地址，失败 97
 */
public class NightImageUploadTask extends BaseTask {

	public NightImageUploadTask(Context context, List<File> files, Handler handler) {
		super(context, handler, Config.URL_TASK_UPLOAD, 4, 97);
		put("accountId", accountId());
		putFiles(files);
	}
}
