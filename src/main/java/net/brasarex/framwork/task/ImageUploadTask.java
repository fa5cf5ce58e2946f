/*
 * Uploads image files to the image upload endpoint on a background thread and hands the listener
 * only the first returned picture URL. It builds the signed form fields and the name-keyed file
 * map in the constructor. It then follows the AsyncTask order of onPreExecute, doInBackground and
 * onPostExecute, passing the caller's receipt back in each callback.
 */
package net.brasarex.framwork.task;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.brasarex.utils.JsonUtils;
import net.brasarex.task.ImageUtil;
import net.brasarex.common.LogUtils;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.RespBean;
import net.brasarex.network.resp.bean.RespUploadImg;
import net.brasarex.utils.DUtils;
import net.brasarex.utils.MD5;
import net.brasarex.utils.UserInfoSaver;

public class ImageUploadTask extends AsyncTask<Void, Void, RespBean<RespUploadImg>> {
	public static final String URL_TASK_UPLOAD = NetAide.NETURL + "v1.0.0/imageUpload";
	private Context context;
	private UploadImageListener uploadImageListener;
	private Map<String, String> map = new HashMap<String, String>();
	private Map<String, File> filMap = new HashMap<String, File>();
	private String receipt;
	String interfacename = "imageUpload";

	public ImageUploadTask(Context context, List<File> s,
						   UploadImageListener uploadImageListener, String receipt) {
		this.context = context;
		this.uploadImageListener = uploadImageListener;
		String timestamp = DUtils.getTimestamp();
		String token = UserInfoSaver.getToken();
		// The sign string joins token, interface name, the appId then channel values, and
		// timestamp, and the map carries the same token and timestamp.
		String signSource = token + interfacename + "120011002"
				+ timestamp;
		map.put("appId", "12001");
		map.put("channel", "1002");
		map.put("token", token);
		map.put("timestamp", timestamp);
		map.put("fileType", "2");
		map.put("sign", MD5.getMessageDigest(signSource.getBytes()));
		// Files sharing a name overwrite each other in the map, so only the last one with a given
		// name is sent.
		for (File file : s) {
			filMap.put(file.getName(), file);
			LogUtils.logd(file.getName() + ":" + file.getAbsolutePath());
		}
		this.receipt = receipt;

	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (uploadImageListener != null) {
			uploadImageListener.uploadPre(receipt);
		}
	}

	@Override
	protected RespBean<RespUploadImg> doInBackground(Void... arg0) {

		String url = URL_TASK_UPLOAD;

		RespBean<RespUploadImg> result = new RespBean<>();
		try {
			String json = ImageUtil.uploadFile(url, filMap, map);
			LogUtils.logd("ImageUploadTask json:" + json);
			// An empty body or the text fail short-circuits to an error result, and only other
			// bodies are parsed.
			if (TextUtils.isEmpty(json) || TextUtils.equals("fail", json)) {
				result.setErrMessage("网络异常");
				return result;
			}
			result = JsonUtils.getObject(json,
					new TypeToken<RespBean<RespUploadImg>>() {
					}.getType());
		} catch (Exception e) {
			result.setErrMessage("网络请求失败!");
			e.printStackTrace();
		}
		return result;
	}

	@Override
	protected void onPostExecute(RespBean<RespUploadImg> result) {
		super.onPostExecute(result);
		if (result.isSuccess()) {
			if (uploadImageListener != null) {
				// Only index 0 of the URL list is passed on, so when several files are sent the
				// other URLs are dropped here.
				uploadImageListener.uploadSucess(result.getResult().getPicUrls().get(0), receipt);
			}

		} else {
			if (uploadImageListener != null) {
				uploadImageListener.uploadOnError(result.getErrMessage(), receipt);
			}
		}
	}

	public interface UploadImageListener {
		public void uploadPre(String receipt);

		public void uploadOnError(String error, String receipt);

		public void uploadSucess(String imgUrl, String receipt);
	}
}
