/*
 * Uploads a list of local image files one at a time on a background thread, showing a progress
 * dialog on the UI thread. onPreExecute creates the dialog, doInBackground posts each file and
 * collects the returned data strings into urls, onProgressUpdate reports each success to the
 * dialog and backCall, and onPostExecute hands the collected urls to backCall and closes the
 * dialog.
 */
package net.brasarex.framwork.task;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.brasarex.Listener.FTBackCall;
import net.brasarex.R;
import net.brasarex.entity.JsonResult;
import net.brasarex.task.ImageUtil;
import net.brasarex.utils.JsonUtils;
import net.brasarex.view.DialogView;

public class ImageUploadAsyncTask extends AsyncTask<Void, Integer, Boolean>{

	private Context mContext;
	    
	 private DialogView savePictrueDialog;
	 private JsonResult<String> result;
	 //文件路径集合
	 private Map<String, File> files = new HashMap<String, File>();
	    //参数集合
	 private Map<String, String> map = new HashMap<String, String>();
	private FTBackCall backCall;
	List<String> urls = new ArrayList<String>();
	private ArrayList<String> data;
	@Override
	protected Boolean doInBackground(Void... params) {
		for (int i = 0; i <data.size(); i++) {
			map.put("fileType","2");
			// Clearing the map each pass means each request carries exactly one file, keyed by its
			// own path.
			files.clear();
			files.put("" + data.get(i), new File(data.get(i)));
			   String json = ImageUtil.uploadFile("http://upload.example/uploadImageFileServlet/uploadFile.do", files, map);
		        Log.i("test", "  json ："+json);
			    result = (JsonResult<String>)JsonUtils.getObject(json, new TypeToken<JsonResult<String>>(){}.getType());
				// On the first failed upload the loop stops, so urls holds only the results of the
				// files before it, in the same order as data.
				if(result.isSuccess()) {
					publishProgress(i);
					urls.add(result.getData());
				} else {
					break;
				}
			}
		return false;
	}
	 public ImageUploadAsyncTask(Context mContext, ArrayList<String> data,
			 FTBackCall backCall) {
		        this.mContext = mContext;
		        this.data = data;
		        this.backCall = backCall;
	    }
	 
	 @Override
	protected void onProgressUpdate(Integer... values) {
		 super.onProgressUpdate(values);
		 Log.i("test", "进度"+values[0]);
		 // The index is zero-based, so after the first file (i = 0) the message counts 1 uploaded
		 // picture.
		 savePictrueDialog.setMessage("成功上传" + (values[0]+1) + "张图片");
		 backCall.backCall(values[0], true, null);
	}
	 @Override
	protected void onPreExecute() {
		 super.onPreExecute();
		 savePictrueDialog = new DialogView(mContext);
		    savePictrueDialog.show();
		    savePictrueDialog.setMessage(R.string.text_loading);
	}
	  @Override
	protected void onPostExecute(Boolean result) {
		  super.onPostExecute(result);
		 Log.i("test", "进度"+result);
		  // Runs after the loop ends, whether it finished or broke early, so urls may be shorter
		  // than data.
		  backCall.backCall(1, true, urls);
		  savePictrueDialog.dismiss();
	}
}
