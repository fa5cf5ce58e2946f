package net.brasarex.framwork.task;

import android.content.Context;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import net.brasarex.common.LogUtils;
import net.brasarex.task.ImageUtil;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.RespBean;
import net.brasarex.network.resp.bean.RespUploadVideo;
import net.brasarex.utils.DUtils;
import net.brasarex.utils.JsonUtils;
import net.brasarex.utils.MD5;
import net.brasarex.utils.UserInfoSaver;

/**
 * Uploads one video file to imageUpload (fileType 3) and hands the listener the returned video
 * URLs together with a thumbnail of the local file.
 */
public class VideoUploadTask extends AsyncTask<Void, Void, RespBean<RespUploadVideo>> {
	public static final String URL_VIDEO_UPLOAD = NetAide.NETURL + "v1.0.0/imageUpload";
	private Context context;
	private UploadVideoListener uploadVideoListener;
	private Map<String, String> map = new HashMap<String, String>();
	private Map<String, File> filMap = new HashMap<String, File>();
	private String videoPath;
	String interfacename = "imageUpload";

	public VideoUploadTask(Context context, String videoPath, UploadVideoListener uploadVideoListener) {
		this.context = context;
		this.videoPath = videoPath;
		this.uploadVideoListener = uploadVideoListener;
		String timestamp = DUtils.getTimestamp();
		String token = UserInfoSaver.getToken();
		String signSource = token + interfacename + "120011002" + timestamp;
		map.put("appId", "12001");
		map.put("channel", "1002");
		map.put("token", token);
		map.put("timestamp", timestamp);
		map.put("fileType", "3");
		map.put("sign", MD5.getMessageDigest(signSource.getBytes()));
		File file = new File(videoPath);
		filMap.put(file.getName(), file);
	}

	@Override
	protected RespBean<RespUploadVideo> doInBackground(Void... arg0) {
		RespBean<RespUploadVideo> result = new RespBean<>();
		try {
			String json = ImageUtil.uploadFile(URL_VIDEO_UPLOAD, filMap, map);
			LogUtils.logd("VideoUploadTask json:" + json);
			if (TextUtils.isEmpty(json) || TextUtils.equals("fail", json)) {
				result.setErrMessage("网络异常");
				return result;
			}
			result = JsonUtils.getObject(json, new TypeToken<RespBean<RespUploadVideo>>() {
			}.getType());
			if (result.isSuccess() && result.getResult() != null) {
				result.getResult().setvBitmap(ThumbnailUtils.createVideoThumbnail(videoPath,
						MediaStore.Images.Thumbnails.MINI_KIND));
			}
		} catch (Exception e) {
			result.setErrMessage("网络请求失败!");
			e.printStackTrace();
		}
		return result;
	}

	@Override
	protected void onPostExecute(RespBean<RespUploadVideo> result) {
		super.onPostExecute(result);
		if (uploadVideoListener == null) {
			return;
		}
		if (result.isSuccess()) {
			uploadVideoListener.onSucess(result.getResult());
		} else {
			uploadVideoListener.onError(result.getErrMessage());
		}
	}

	public interface UploadVideoListener {
		void onSucess(RespUploadVideo respUploadVideo);

		void onError(String str);
	}
}
