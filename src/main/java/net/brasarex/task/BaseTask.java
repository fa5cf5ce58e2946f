package net.brasarex.task;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.brasarex.Listener.FTBackCall;
import net.brasarex.entity.JsonResult;
import net.brasarex.network.NetAide;
import net.brasarex.utils.SharedPreferencesDB;

/**
 * 旧版接口的公共请求：参数以表单 POST 到 {服务器}/{xxxAction}/{方法}.do，返回 {success, message, data}。
 * 成功时把 data（按 dataType 解析，未设时为文本）以 okWhat 发给 handler，失败时把 message 以 failWhat 发出。
 * 服务器取 NetAide.NETURL 的协议和主机，URL 里原来写的主机（Config.HOST 或各处的字面地址）都换成它。
 * 设了 files 时改以 multipart 上传。execute() 的参数：以 http 开头的是地址，否则按 names 依次作为参数值。
 */
public class BaseTask extends AsyncTask<Object, Void, JsonResult<Object>> {

	private static final Gson GSON = new Gson();
	protected Context context;
	protected Handler handler;
	protected String url;
	protected int okWhat;
	protected int failWhat;
	/** data 的类型，null 时按文本交给页面 */
	protected Type dataType;
	/** execute(...) 按位置传参时的参数名 */
	protected String[] names;
	protected final Map<String, String> params = new LinkedHashMap<String, String>();
	/** 有文件时以 multipart 上传，data 为图片地址 */
	protected Map<String, File> files;
	/** 不用 handler 的页面以回调取结果 */
	protected FTBackCall backCall;

	public BaseTask(Context context, Handler handler, String url, int okWhat, int failWhat) {
		this.context = context;
		this.handler = handler;
		this.url = url;
		this.okWhat = okWhat;
		this.failWhat = failWhat;
	}

	/** 加一个表单参数；null 和页面对象不发，其它对象按 JSON 发 */
	protected BaseTask put(String key, Object value) {
		if (value == null || value instanceof Context) {
			return this;
		}
		if (value instanceof CharSequence || value instanceof Number || value instanceof Boolean) {
			params.put(key, value.toString());
		} else {
			params.put(key, GSON.toJson(value));
		}
		return this;
	}

	/** 上传的文件，以文件名为键 */
	protected void putFiles(List<File> list) {
		files = new LinkedHashMap<String, File>();
		for (File f : list) {
			files.put(f.getName(), f);
		}
	}

	/** 未传 accountId 时取登录时保存的 */
	protected String accountId() {
		return context == null ? "" : SharedPreferencesDB.getInstance(context).getString("accountId", "");
	}

	/** 把任意主机的地址换到当前服务器上 */
	public static String serverUrl(String url) {
		String path = url.replaceFirst("^https?://[^/]+", "").replaceFirst("^/+", "");
		String base = NetAide.NETURL.replaceFirst("^(https?://[^/]+).*$", "$1");
		return base + "/" + path;
	}

	@Override
	protected JsonResult<Object> doInBackground(Object... args) {
		String target = url;
		if (args != null) {
			for (int i = 0; i < args.length; i++) {
				if (i == 0 && args[i] != null && args[i].toString().startsWith("http")) {
					target = args[i].toString();
				} else if (names != null && i < names.length) {
					put(names[i], args[i]);
				}
			}
		}
		JsonResult<Object> result = new JsonResult<Object>();
		try {
			String text = files == null ? post(serverUrl(target), params) : ImageUtil.uploadFile(target, files, params);
			JsonObject json = new JsonParser().parse(text).getAsJsonObject();
			result.setSuccess(json.has("success") && json.get("success").getAsBoolean());
			if (json.has("message") && !json.get("message").isJsonNull()) {
				result.setMessage(json.get("message").getAsString());
			}
			JsonElement data = json.get("data");
			if (data != null && !data.isJsonNull()) {
				if (dataType != null) {
					result.setData(GSON.fromJson(data, dataType));
				} else {
					result.setData(data.isJsonPrimitive() ? data.getAsString() : data.toString());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			result.setSuccess(false);
			result.setMessage("亲，服务器没有响应，请稍后再试！");
		}
		return result;
	}

	@Override
	protected void onPostExecute(JsonResult<Object> result) {
		super.onPostExecute(result);
		if (result.isSuccess()) {
			onSuccess(result.getData());
		} else {
			onFail(TextUtils.isEmpty(result.getMessage()) ? "操作失败" : result.getMessage());
		}
	}

	protected void onSuccess(Object data) {
		send(okWhat, data);
		if (backCall != null) {
			backCall.backCall(okWhat, true, data);
		}
	}

	protected void onFail(String message) {
		send(failWhat, message);
		if (backCall != null) {
			backCall.backCall(failWhat, false, message);
		}
	}

	protected void send(int what, Object obj) {
		if (handler != null) {
			handler.obtainMessage(what, obj).sendToTarget();
		}
	}

	/** 表单 POST，返回响应文本 */
	public static String post(String url, Map<String, String> params) throws Exception {
		StringBuilder body = new StringBuilder();
		for (Map.Entry<String, String> e : params.entrySet()) {
			if (body.length() > 0) {
				body.append('&');
			}
			body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
					.append(URLEncoder.encode(e.getValue(), "UTF-8"));
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(15000);
		conn.setReadTimeout(30000);
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		try {
			OutputStream out = conn.getOutputStream();
			try {
				out.write(body.toString().getBytes("UTF-8"));
			} finally {
				out.close();
			}
			InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
			byte[] b = new byte[4096];
			for (int n; in != null && (n = in.read(b)) > 0; ) {
				buf.write(b, 0, n);
			}
		} finally {
			// disconnect() also closes the response stream and the socket.
			conn.disconnect();
		}
		return buf.toString("UTF-8");
	}
}
