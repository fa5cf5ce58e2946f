package net.brasarex.html.task;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.webkit.WebView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.Map;

import net.brasarex.common.LogUtils;
import net.brasarex.html.bean.req.ReqDataTask;
import net.brasarex.task.BaseTask;

/**
 * 页面的数据请求：把 {type, url, param} 代发到服务器（param 为 JSON，字段作为表单参数），
 * 服务器的回答加上 _requestCode、_extra 后以 callBackMethod 交回页面。
 */
public class HtmlTask extends AsyncTask<Void, Void, String> {

	private Context context;
	private ReqDataTask req;
	private WebView webView;

	public HtmlTask(Context context, ReqDataTask req, WebView webView) {
		this.context = context;
		this.req = req;
		this.webView = webView;
	}

	@Override
	protected String doInBackground(Void... voids) {
		JsonObject resp;
		try {
			Map<String, String> params = new LinkedHashMap<String, String>();
			if (!TextUtils.isEmpty(req.param)) {
				for (Map.Entry<String, JsonElement> e : new JsonParser().parse(req.param).getAsJsonObject().entrySet()) {
					params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
				}
			}
			resp = new JsonParser().parse(BaseTask.post(BaseTask.serverUrl(req.url), params)).getAsJsonObject();
		} catch (Exception e) {
			LogUtils.logd("HtmlTask", "error:" + e);
			resp = new JsonObject();
			resp.addProperty("success", false);
			resp.addProperty("message", "亲，服务器没有响应，请稍后再试！");
		}
		resp.addProperty("_requestCode", req._requestCode);
		resp.addProperty("_extra", req._extra);
		return resp.toString();
	}

	@Override
	protected void onPostExecute(String result) {
		webView.loadUrl("javascript:callBackMethod('" + result.replace("\\", "\\\\").replace("'", "\\'") + "')");
	}
}
