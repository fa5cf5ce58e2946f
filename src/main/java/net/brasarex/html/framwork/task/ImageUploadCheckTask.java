package net.brasarex.html.framwork.task;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.util.List;
import java.util.concurrent.Executor;

import net.brasarex.network.resp.bean.RespCheckUploadImg;

/**
 * 上传并检查截图（v1.0.0/CheckScanTakePic，由 framwork.task.ImageUploadCheckTask 上传第一张），
 * 成功时交回图片地址。
 */
public class ImageUploadCheckTask {

	public interface UploadImageListener {
		void uploadPre(String receipt, boolean checkImg);

		void uploadOnError(String error, String receipt, boolean checkImg);

		void uploadSucess(String imagePath, String receipt, boolean checkImg);
	}

	private net.brasarex.framwork.task.ImageUploadCheckTask task;

	public ImageUploadCheckTask(Context context, List<File> files, final UploadImageListener listener, String receipt) {
		task = new net.brasarex.framwork.task.ImageUploadCheckTask(context, files.get(0),
				new net.brasarex.framwork.task.ImageUploadCheckTask.UploadImageListener() {
					@Override
					public void uploadPre(String receipt, boolean isUpload) {
						listener.uploadPre(receipt, isUpload);
					}

					@Override
					public void uploadOnError(String error, String receipt, boolean isUpload) {
						listener.uploadOnError(error, receipt, isUpload);
					}

					@Override
					public void uploadSucess(RespCheckUploadImg result, String receipt, boolean isUpload) {
						String[] urls = result == null ? null : result.getUrl();
						listener.uploadSucess(urls == null || urls.length == 0 ? "" : urls[0], receipt, isUpload);
					}
				}, receipt);
	}

	public void executeOnExecutor(Executor executor, Void... params) {
		task.executeOnExecutor(executor, params);
	}
}
