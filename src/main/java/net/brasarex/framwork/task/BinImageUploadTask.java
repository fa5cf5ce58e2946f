/*
 * Uploads a list of image files in one multipart request on a background thread and reports the
 * server's list of picture URLs to a listener. The constructor builds every form field and the
 * file map up front, so the sign uses the token and timestamp read at construction, not at
 * execution. onPreExecute, doInBackground and onPostExecute then run in the usual AsyncTask order.
 * Each listener call passes back the caller's receipt unchanged, so callers can match callbacks to
 * requests.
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
import net.brasarex.utils.G;
import net.brasarex.utils.MD5;
import net.brasarex.utils.UserInfoSaver;

public class BinImageUploadTask extends AsyncTask<Void, Void, RespBean<RespUploadImg>> {
	public static final String URL_TASK_UPLOAD = NetAide.NETURL + "v1.0.0/imageUpload";
	private Context context;
	private UploadImageListener uploadImageListener;
	private Map<String, String> map = new HashMap<String, String>();
	private Map<String, File> filMap = new HashMap<String, File>();
	private String receipt;
	String interfacename = "imageUpload";

	public BinImageUploadTask(Context context, List<File> s,
			UploadImageListener uploadImageListener, String receipt) {
		G.look("URL_TASK_UPLOAD=" + URL_TASK_UPLOAD);
		this.context = context;
		this.uploadImageListener = uploadImageListener;
		String timestamp = DUtils.getTimestamp();
		String token = UserInfoSaver.getToken();
		// The sign is the MD5 of token, interface name, the appId value followed by the channel
		// value, and timestamp, in that order, and the map carries the same token and timestamp
		// that went into it.
		String signSource = token + interfacename + "120011002"
				+ timestamp;
		map.put("appId", "12001");
		map.put("channel", "1002");
		map.put("token", token);
		map.put("timestamp", timestamp);
		map.put("fileType", "2");
		map.put("sign", MD5.getMessageDigest(signSource.getBytes()));
		// Files are keyed by name, so two files with the same name in different folders collapse
		// to one entry, and the later one is kept.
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

		RespBean<RespUploadImg> result= new RespBean<>();
		try {
			String json = ImageUtil.uploadFile(url,filMap,map);
			LogUtils.logd("ImageUploadTask json:" + json);
			// An empty reply leaves the fresh RespBean in place with no message set, while an
			// exception keeps that bean and adds a message to it.
			if (!TextUtils.isEmpty(json))
				result= JsonUtils.getObject(json,
						new TypeToken<RespBean<RespUploadImg>>() {
						}.getType());
		} catch (Exception e) {
			result.setErrMessage("网络请求失败!");
			e.printStackTrace();
		} 
		return result;
	}

	@Override
	protected void onPostExecute(RespBean<RespUploadImg> result){
		super.onPostExecute(result);
		if (result.isSuccess()) {
			if (uploadImageListener != null) {
				uploadImageListener.uploadSucess(result.getResult().getPicUrls(), receipt);
			}

		}else{
			if (uploadImageListener != null) {
				uploadImageListener.uploadOnError(result.getErrMessage(), receipt);
			}
		}
	}

	public interface UploadImageListener {
		public void uploadPre(String receipt);

		public void uploadOnError(String error, String receipt);

		public void uploadSucess(List<String> imgUrlList, String receipt);
	}
}
