/*
 * Extracts one frame from a video on a background thread and passes it to a required callback on
 * the main thread. A failed extraction reports nothing, since the callback fires only for a
 * non-null bitmap.
 */
package net.brasarex.framwork.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.os.Build;

import java.util.HashMap;

public class LoadVideoImgTask extends AsyncTask<Void, Void, Bitmap> {

	LoadVideoBitmapSucess mLoadVideoBitmapSucess;
	Context mContext;
	String mVideoUrl;
	int mWidth, mHeight;

	public LoadVideoImgTask(Context context,LoadVideoBitmapSucess loadVideoBitmapSucess, String videoUrl, int width, int height) {
		// The callback is required because onPostExecute calls it without a null check.
		if(loadVideoBitmapSucess==null) throw new RuntimeException("LoadVideoBitmapSucess not null");
		this.mContext = context;
		this.mVideoUrl = videoUrl;
		this.mWidth = width;
		this.mHeight = height;
		this.mLoadVideoBitmapSucess = loadVideoBitmapSucess;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected Bitmap doInBackground(Void... params) {
		return createVideoThumbnail(mVideoUrl,mWidth,mHeight);
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		super.onPostExecute(bitmap);
		if (bitmap!=null) {
			mLoadVideoBitmapSucess.onSucess(bitmap);
		} 
	}

	/**
	 * createVideoThumbnail 根据路径获取要显示的图
	 * @param url 视频路径
	 * @param width 未使用
	 * @param height 未使用
	 * @return 视频帧，失败时为null
	 */
	private Bitmap createVideoThumbnail(String url, int width, int height) {
		Bitmap bitmap = null;
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		try {
			// From API 14 on, the overload taking a header map is used, which accepts a network
			// URL, and the empty map adds no headers.
			if (Build.VERSION.SDK_INT >= 14) {
				retriever.setDataSource(url, new HashMap<String, String>());
			} else {
				retriever.setDataSource(url);
			}
			// With no time argument, the retriever picks a representative frame itself.
			bitmap = retriever.getFrameAtTime();
		} catch (RuntimeException ex) {

		} finally {
			try {
				// release is always attempted, and its own errors are swallowed so the frame or
				// null is still returned.
				retriever.release();
			} catch (Exception ex) {
			}
		}

		return bitmap;
	}

	public interface LoadVideoBitmapSucess {
		void onSucess(Bitmap b);
	}

}
