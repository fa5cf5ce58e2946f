/*
 * onPreExecute shows a DialogView. doInBackground then fetches the page text with GetPublicHtml,
 * hands it to parserHtml, closes the view and sends the broadcast. parserHtml fills a three-slot
 * array with image URL, title and description, and a slot stays null when its key is absent.
 * downloadImg stores a fetched image under RedContant.DIR_PATH, and deleteSDFile removes a file
 * tree.
 */
package net.brasarex.utils;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import net.brasarex.framwork.widget.DialogView;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Fetches the page at strlink off the UI thread and extracts image URL, title and description from
 * "key = 'value';" assignments. It broadcasts "com.show.content" with the title and image URL, or
 * with neither when the page cannot be read; the result string is always empty.
 */
public class ImageUrlTask extends AsyncTask<Void, Void, String> {
	private DialogView dialogView;
	private Context context;
	private String task_orderid;

	private String strlink = "";

	/**
	 * These hold, for each key, the page text from the key to the end and the value cut from it;
	 * each parse overwrites them.
	 */
	private String str_msg_cdn_url = "";
	private String str_msg_cdn_url_substring = "";
	private String str_msg_cdn_url_title = "";
	private String str_msg_cdn_url_substring_title = "";
	private String str_msg_cdn_url_desc = "";
	private String str_msg_cdn_url_substring_desc = "";

	/**
	 * Set to the target path before the download starts, so after a failed download it can name a
	 * file that was never written.
	 */
	private File fileload;
	private File file;
	private Map<String, String> map = new HashMap<String, String>();
	private Map<String, File> filMap = new HashMap<String, File>();
	private String str_upload_image = "";

	public ImageUrlTask(Context context, String strlink) {
		super();
		G.look("ImageUrlTask link:" + strlink);
		this.context = context;
		this.strlink = strlink;
	}

	public ImageUrlTask(Context context, String strlink, String orderid) {
		this(context, strlink);
		this.task_orderid = orderid;
	}

	/**
	 * The first call creates the DialogView for this context; later calls reuse it and only update
	 * the message.
	 */
	public void loading(String tip, long delay) {
		if (dialogView == null)
			dialogView = new DialogView(context);
		dialogView.show();
		dialogView.setMessage(tip);
	}

	// 关闭加载框
	public void missLoad() {
		if (dialogView != null)
			dialogView.close();
	}

	@Override
	protected void onPreExecute() {
		// Runs on the UI thread before doInBackground, showing the loading view with an empty
		// message.
		loading("", 0);
		super.onPreExecute();
	}
	/**
	 * 删除路径下的所有文件夹和文件
	 * @param folder	需要删除的文件路径或者文件名
	 * @return		返回boolean类型值
	 */
	public boolean deleteSDFile(File folder) {  
		
		// A missing path is skipped. A directory's children are deleted first, because a non-empty
		// directory cannot be deleted. The result is true whether or not each delete worked.
		if (folder.exists()) {
			if (folder.isFile())
				  folder.delete();
			else if (folder.isDirectory()) {
			   File[] allFile=folder.listFiles();
			   for (File f : allFile) {
				   deleteSDFile(f);
			   }
			   
			}
			   folder.delete();

		}
		return true;
	}

	/**
	 * Filled by doInBackground from the return value of parserHtml, since the local array of the
	 * same name in parserHtml does not touch it. downloadImg broadcasts only when it is non-null
	 * and uses slot 1 as the title.
	 */
	private String[] resultHtml;

	private StringBuffer sbf_result;

	private StringBuffer GetPublicHtml(String urlPath) {
		// Lines are appended with no separators, so the page becomes one long string and a key's
		// value is searched across former line breaks.
		sbf_result = new StringBuffer();
		HttpClient httpClient = new DefaultHttpClient();
		HttpGet httpGet = new HttpGet(urlPath);
		try {
			HttpResponse execute = httpClient.execute(httpGet);
			BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(execute.getEntity().getContent()));
			String line = null;
			while ((line = bufferedReader.readLine()) != null) {
				sbf_result.append(line);
			}
			bufferedReader.close();
		} catch (IOException e) {
			// On an IOException the text read so far, possibly empty, is returned; the finally
			// block shuts the connection manager down either way.
			e.printStackTrace();
		} finally {
			httpClient.getConnectionManager().shutdown();
		}

		return sbf_result;
	}

	public String[] parserHtml(StringBuffer html) throws Exception {
		String[] resultHtml = new String[3];
		 // Each value is the text between the first '=' and the first ';' after its key. If ';'
		 // comes before '=' or is missing, substring throws, and doInBackground catches that.
		 if (html.indexOf("msg_cdn_url")!=-1) {
		 str_msg_cdn_url = html.substring(html.indexOf("msg_cdn_url"), 
		 html.length());
		 str_msg_cdn_url_substring =str_msg_cdn_url.substring(str_msg_cdn_url.indexOf("=") + 1,
		 str_msg_cdn_url.indexOf(";"));
		 // The cut is trimmed, then its first character is dropped and its end is cut at an offset
		 // taken from the untrimmed length.
		 resultHtml[0] = str_msg_cdn_url_substring.trim().substring(1,
		 str_msg_cdn_url_substring.length() - 2);

		// Image fallback chain: an empty msg_cdn_url value tries ori_head_img_url, and an empty
		// value there tries round_head_img.
		if (TextUtils.isEmpty(resultHtml[0]) && html.indexOf("ori_head_img_url") != -1) {
			str_msg_cdn_url = html.substring(html.indexOf("ori_head_img_url"), html.length());
			str_msg_cdn_url_substring =str_msg_cdn_url.substring(str_msg_cdn_url.indexOf("=") + 1,
					str_msg_cdn_url.indexOf(";"));
			resultHtml[0] = str_msg_cdn_url_substring.trim().substring(1, str_msg_cdn_url_substring.length() - 2);
			if (TextUtils.isEmpty(resultHtml[0]) && html.indexOf("round_head_img") != -1) {
				str_msg_cdn_url = html.substring(html.indexOf("round_head_img"), html.length());
				str_msg_cdn_url_substring =str_msg_cdn_url.substring(str_msg_cdn_url.indexOf("=") + 1,
						str_msg_cdn_url.indexOf(";"));
				resultHtml[0] = str_msg_cdn_url_substring.trim().substring(1,
						str_msg_cdn_url_substring.length() - 2);
			}
		}
		
		} else if (html.indexOf("ori_head_img_url") != -1) {
			// A missing image URL falls back to ori_head_img_url as an empty one does.
			str_msg_cdn_url = html.substring(html.indexOf("ori_head_img_url"), html.length());
			str_msg_cdn_url_substring =str_msg_cdn_url.substring(str_msg_cdn_url.indexOf("=") + 1,
					str_msg_cdn_url.indexOf(";"));
			resultHtml[0] =str_msg_cdn_url_substring.trim().substring(1, str_msg_cdn_url_substring.length() - 2);

		}
		// Title and description use the same cut rule, each on its own and only when its key is
		// present.
		if (html.indexOf("msg_title")!=-1) {
			str_msg_cdn_url_title = html.substring(html.indexOf("msg_title"), html.length());
			str_msg_cdn_url_substring_title =str_msg_cdn_url_title.substring(str_msg_cdn_url_title.indexOf("=") + 1,
					str_msg_cdn_url_title.indexOf(";"));
			resultHtml[1] = str_msg_cdn_url_substring_title.trim().substring(1, str_msg_cdn_url_substring_title.length() - 2);
		}

		if (html.indexOf("msg_desc")!=-1) {
			str_msg_cdn_url_desc = html.substring(html.indexOf("msg_desc"), html.length());
			str_msg_cdn_url_substring_desc =str_msg_cdn_url_desc.substring(str_msg_cdn_url_desc.indexOf("=") + 1, str_msg_cdn_url_desc.indexOf(";"));
			resultHtml[2] = str_msg_cdn_url_substring_desc.trim().substring(1, str_msg_cdn_url_substring_desc.length() - 2);		
		} 

		return resultHtml;
	}

	private File downloadImg(String imgUrl){
		G.look("downloadImg");
		try {
			File dir = new File(RedContant.DIR_PATH);
			if (!dir.exists()) {
				// Creates the directory and any missing parents.
				dir.mkdirs();
			}
			String End = ".png";
			// With an '=' in the URL, the text from the last '=' becomes the suffix with '='
			// turned into '.'. For example, "...?fmt=jpeg" gives ".jpeg"; without an '=' the
			// suffix is ".png".
			if (imgUrl.lastIndexOf("=") != -1) {
				End = imgUrl.substring(imgUrl
						.lastIndexOf("="));
				End=End.replace('=', '.');
			}
			// The whole URL plus the suffix is used as the file name under dir, so any separators
			// in it make a nested path.
			File target = new File( dir,imgUrl + End );
			if (!isInsideDir(dir, target)) {
				throw new IOException("image path outside download directory: " + imgUrl);
			}
			fileload = target;
		
			URL url = new URL( imgUrl);
		
			// 打开连接
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			// Connecting waits at most 5 seconds. Only status 200 writes the file; any other code
			// leaves fileload set with nothing written.
			conn.setConnectTimeout(5 * 1000);
			conn.setRequestMethod("GET");
			conn.setDoInput(true);
			G.look("imgUrl="+imgUrl);
			G.look("conn.getResponseCode()="+conn.getResponseCode());
			if (conn.getResponseCode() == 200) {
				// 获取输入流
				InputStream is = conn.getInputStream();
				FileOutputStream fos = new FileOutputStream(fileload);
				// The response is copied in 2048-byte chunks until read returns -1.
				byte[] buffer = new byte[2048];
				int len = 0;
				G.look("下载中。。。。。。。。。。");
				while ((len = is.read(buffer)) != -1) {
					fos.write(buffer, 0, len);
				}
				G.look("下载完毕。。。。。。。。。。");
				is.close();
				fos.close();
			}
			// This broadcast needs a finished parse, because resultHtml is only set by
			// doInBackground.
			if( resultHtml!=null&&fileload!=null){
					context.sendBroadcast(new Intent("com.show.content").putExtra("title", resultHtml[1])
							.putExtra("imageurl", fileload.getPath()));
					context.sendBroadcast(new Intent("com.show.content").putExtra("title", resultHtml[1])
							.putExtra("imageurl", fileload.getPath()));			   
				}
			missLoad();
		} catch (Exception e) {

		}
		// Every exception is caught above, so the result may be null or name a file that is
		// missing or only partly written.
		return fileload;
	}

	private static boolean isInsideDir(File dir, File file) throws IOException {
		// Canonical paths resolve "." and ".." segments. Adding the separator to base means a
		// sibling such as "images2" does not match "images", and dir itself does not count as
		// inside.
		String base = dir.getCanonicalPath();
		String path = file.getCanonicalPath();
		String prefix = base.endsWith(File.separator) ? base : base + File.separator;
		return path.startsWith(prefix);
	}

	@Override
	protected String doInBackground(Void... params) {
		try {
			
			G.look("doInBackground json:"+123456789);
			// A network or parse exception closes the loading view and broadcasts no title or image URL.
			resultHtml = parserHtml(GetPublicHtml(strlink));
			// Slots whose keys were absent log as "null".
			G.look("resultHtml 0="+resultHtml[0]);
			G.look("resultHtml 1="+resultHtml[1]);
			G.look("resultHtml 2="+resultHtml[2]);
			missLoad();
			// Null slots are still put as extras, so receivers must handle a missing title or
			// image URL.
			context.sendBroadcast(new Intent("com.show.content").putExtra("title", resultHtml[1]).putExtra("imageurl", resultHtml[0]));
		} catch (Exception e) {
			missLoad();
			// The bare intent carries no extras, which tells receivers the page could not be read
			// or parsed.
			context.sendBroadcast(new Intent("com.show.content"));
		}

		return "";
	}

	@Override
	protected void onPostExecute(String result) {
	}
	
}
