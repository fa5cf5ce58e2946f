/*
 * Uploads one image file to the check endpoint on a background thread and reports the parsed check
 * result to a listener. The constructor prepares the signed form fields and the file map, and
 * onPreExecute notifies the listener. doInBackground sends the multipart request, and
 * onPostExecute picks one of three outcomes. The boolean passed to each listener call is true,
 * except when the server answers with error code B000027, which is reported as a success carrying
 * placeholder values.
 */
package net.brasarex.framwork.task;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import net.brasarex.utils.JsonUtils;
import net.brasarex.task.ImageUtil;
import net.brasarex.common.LogUtils;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.RespBean;
import net.brasarex.network.resp.bean.RespCheckUploadImg;
import net.brasarex.utils.DUtils;
import net.brasarex.utils.MD5;
import net.brasarex.utils.UserInfoSaver;

public class ImageUploadCheckTask extends AsyncTask<Void, Void, RespBean<RespCheckUploadImg>> {
	public static final String URL_TASK_UPLOAD_CHECK = NetAide.NETURL + "v1.0.0/CheckScanTakePic";
	private Context mContext;
	private UploadImageListener uploadImageListener;
	private Map<String, String> map = new HashMap<String, String>();
	private Map<String, File> filMap = new HashMap<String, File>();
	private String receipt;
	String interfacename = "CheckScanTakePic";

	public ImageUploadCheckTask(Context context, File s,
			UploadImageListener uploadImageListener, String receipt) {
		this.mContext = context;
		this.uploadImageListener = uploadImageListener;

		String timestamp = DUtils.getTimestamp();
		String token = UserInfoSaver.getToken();
		// The sign is built the same way as in the other upload tasks but with this task's
		// interface name, CheckScanTakePic.
		String signSource = token + interfacename + "120011002"
				+ timestamp;
		map.put("appId", "12001");
		map.put("channel", "1002");
		map.put("token", token);
		map.put("timestamp", timestamp);
		map.put("fileType", "2");
		map.put("sign", MD5.getMessageDigest(signSource.getBytes()));
		filMap.put(s.getName(),s);

		this.receipt = receipt;

	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (uploadImageListener != null) {
			uploadImageListener.uploadPre(receipt,true);
		}
	}

	@Override
	protected RespBean<RespCheckUploadImg> doInBackground(Void... arg0) {

		String url = URL_TASK_UPLOAD_CHECK;
		RespBean<RespCheckUploadImg> result=new RespBean<>();
		try {
			String json = ImageUtil.uploadFile(url, filMap, map);
			LogUtils.logd("ImageCheckUploadTask json:" + json);
			// An empty body or the literal reply fail becomes an error result without any attempt
			// to parse it.
			if (TextUtils.isEmpty(json) || TextUtils.equals("fail", json)) {
				result.setErrMessage("网络异常");
				return result;
			}
			result = JsonUtils.getObject(json,
					new TypeToken<RespBean<RespCheckUploadImg>>() {}.getType());
		} catch (Exception e) {
			result.setErrMessage("网络请求失败!");
			e.printStackTrace();
		}
		return result;
	}

	@Override
	protected void onPostExecute(RespBean<RespCheckUploadImg> result){
		super.onPostExecute(result);
		// With no listener set, neither branch reports anything.
		if(result.isSuccess())
		{
			if (uploadImageListener != null) {
				uploadImageListener.uploadSucess(result.getResult(), receipt,true);
			}

		}else if(uploadImageListener != null){
			//如果判断是木有photoId，默认为允许上传状态
			if(TextUtils.equals("B000027", result.getErrCode())){
				// The placeholder carries the target id nillid and a one-element URL array holding
				// an empty string. The false flag lets the listener tell it apart from a real
				// check result.
				RespCheckUploadImg respCheckUploadImg = new RespCheckUploadImg();
				respCheckUploadImg.setTargetId("nillid");
				respCheckUploadImg.setUrl(new String[]{""});
				uploadImageListener.uploadSucess(respCheckUploadImg, receipt, false);
			}else
				uploadImageListener.uploadOnError(result.getErrMessage(), receipt,true);
		}
	}

	public interface UploadImageListener {
		public void uploadPre(String receipt,boolean isUpload);

		public void uploadOnError(String error, String receipt,boolean isUpload);

		public void uploadSucess(RespCheckUploadImg result, String receipt,boolean isUpload);
	}
}
