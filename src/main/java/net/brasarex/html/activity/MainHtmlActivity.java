package net.brasarex.html.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebViewClient;

import com.dordabex.util.ModuleUtils;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

import cn.jpush.android.api.JPushInterface;
import net.brasarex.R;
import net.brasarex.activity.BaseActivity;
import net.brasarex.framwork.activity.VideoChoiceActivity;
import net.brasarex.html.AndroidBridge;
import net.brasarex.html.bean.BaseParam;
import net.brasarex.html.bean.req.ReqGetImg;
import net.brasarex.html.bean.req.ReqShowUploadImg;
import net.brasarex.html.bean.req.ReqUploadImg;
import net.brasarex.html.bean.req.ReqVideo;
import net.brasarex.html.bean.resp.RespGetimg;
import net.brasarex.html.common.ImageUtils;

/**
 * H5 模块的宿主（由 ModuleActivity 在模块下载解压后打开）：WebView 打开模块目录下的 index.html，
 * 页面经 AndroidBridge（JS 对象名 android）调用本机功能；本页代办取图、上传图片、选视频，
 * 把这些以及支付、授权页面（返回数据 "obj"）的结果以 callBackMethod 交回页面。
 */
public class MainHtmlActivity extends BaseActivity {

	public static final int REQUEST_VIDEO = 500;

	private WebView webView;
	private AndroidBridge bridge;
	private ImageUtils imageUtils;
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_html);
		webView = (WebView) findViewById(R.id.html_webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		bridge = new AndroidBridge(this, handler, webView);
		webView.addJavascriptInterface(bridge, "android");
		imageUtils = new ImageUtils(this);
		webView.loadUrl(Uri.fromFile(new File(ModuleUtils.getSaveFileDir(this), "index.html")).toString());
	}

	/** 交给页面 */
	public void callBack(final String json) {
		webView.post(new Runnable() {
			@Override
			public void run() {
				webView.loadUrl("javascript:callBackMethod(" + new com.google.gson.Gson().toJson(json) + ")");
			}
		});
	}

	/** 取图片（type 1 拍照，否则相册），以 Base64 交给页面 */
	public void getImg(final ReqGetImg req) {
		imageUtils.setGetimgListener(new ImageUtils.GetimgListener() {
			@Override
			public void onSucess(ArrayList<RespGetimg.GetImg> getImgs) {
				RespGetimg resp = new RespGetimg();
				resp._requestCode = req._requestCode;
				resp._extra = req._extra;
				resp.imgs = getImgs;
				bridge.setImgBase64(resp);
				callBack(resp.toString());
			}

			@Override
			public void onError(String err) {
				callBack(req.toString());
			}
		});
		if (req.type == 1) {
			imageUtils.getImgtakephotos();
		} else {
			imageUtils.getImgchoicephotos(1, false);
		}
	}

	/** 拍照（upload_tyoe 1）或从相册选图并上传 */
	public void uploadImg(final ReqUploadImg req) {
		imageUtils.setUploadImageListener(uploadListener(req));
		if (req.upload_tyoe == 1) {
			imageUtils.takephotos(req.isCrop);
		} else {
			imageUtils.choicephotos(req.maxSize, req.onlyJpg);
		}
	}

	/** 打开相册选图并上传 */
	public void showUploadImg(final ReqShowUploadImg req) {
		imageUtils.setUploadImageListener(uploadListener(req));
		imageUtils.choicephotos(req.maxSize, req.onlyJpg);
	}

	private ImageUtils.UploadimgListener uploadListener(final BaseParam req) {
		return new ImageUtils.UploadimgListener() {
			@Override
			public void onSucess(String imgs) {
				callBack("{\"_requestCode\":" + req._requestCode + ",\"_extra\":\"" + req._extra
						+ "\",\"isSucess\":true,\"imgs\":\"" + imgs + "\"}");
			}

			@Override
			public void onError(String err) {
				callBack("{\"_requestCode\":" + req._requestCode + ",\"_extra\":\"" + req._extra
						+ "\",\"isSucess\":false}");
			}
		};
	}

	/** 选视频 */
	public void sp(ReqVideo req) {
		Intent intent = new Intent(this, VideoChoiceActivity.class);
		intent.putExtra("videoType", req.videoType);
		intent.putExtra("videoTime", req.videoTime);
		startActivityForResult(intent, REQUEST_VIDEO);
	}

	/** 登录后恢复推送 */
	public void jpush() {
		JPushInterface.resumePush(this);
	}

	/** 通知页面短信已发 */
	public void callBackWeb() {
		callBack(new BaseParam().toString());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		imageUtils.onActivityResult(requestCode, resultCode, data);
		if (data != null && data.getSerializableExtra("obj") instanceof BaseParam) {
			callBack(data.getSerializableExtra("obj").toString());
		} else if (requestCode == REQUEST_VIDEO && data != null) {
			Serializable videos = data.getSerializableExtra(VideoChoiceActivity.SELECTED_VIDEO_DATA);
			callBack("{\"videos\":" + new com.google.gson.Gson().toJson(videos) + "}");
		}
	}

	@Override
	public void onBackPressed() {
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onBackPressed();
		}
	}
}
