package net.brasarex.task;

import android.content.Context;
import android.os.Handler;
import android.util.Pair;

import java.io.File;
import java.util.Collections;
import net.brasarex.config.Config;

/**
 * 上传一张图片：成功以 okWhat 带 Pair(本地路径, 图片地址)
 */
public class FengCImageUploadTask extends BaseTask {

	public FengCImageUploadTask(Context context, File file, Handler handler, int okWhat) {
		super(context, handler, Config.URL_TASK_UPLOAD, okWhat, 98);
		put("accountId", accountId());
		putFiles(Collections.singletonList(file));
		this.path = file.getAbsolutePath();
	}

	private String path;

	@Override
	protected void onSuccess(Object data) {
		send(okWhat, new Pair<String, String>(path, (String) data));
	}
}
