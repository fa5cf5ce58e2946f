/*
 * Shows a web payment page for the ReqPay passed under "obj" and reports the page's callback back
 * as a RespPay result. Top-up and order payments both use the same endpoint with an integer
 * amount; only the order case adds orderId. The page calls android.callSubmit(int), where 1 means
 * success and any other value means failure. Both outcomes set RESULT_OK with the RespPay and
 * finish. Certificate errors cancel the load, and alerts are confirmed without a dialog.
 */
package net.brasarex.html;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import java.math.BigDecimal;

import net.brasarex.R;
import net.brasarex.activity.BaseActivity;
import net.brasarex.html.activity.MainHtmlActivity;
import net.brasarex.html.bean.req.ReqPay;
import net.brasarex.html.bean.resp.RespPay;
import net.brasarex.view.DialogView;

@SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled", "HandlerLeak"})
public class PayYBActivityone extends BaseActivity { 
	private WebView webView;
	private ImageView imageView;
	private TextView title;
	ReqPay reqPay;
	private String address = "";
	//将金额字符串转为整数，无法转换时返回-1
	public static int multiply(String num1) {  
		if(!TextUtils.isEmpty(num1)){
			try {
				BigDecimal b1 = new BigDecimal(num1);
				BigDecimal b2 = new BigDecimal("1");
				return b1.multiply(b2).intValue();	
			}catch(NumberFormatException e){
				return -1;	
			}
		}else{
			return -1;
		}
	}   
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_include_webview);
		webView = (WebView) findViewById(R.id.gg_webview);
		imageView = (ImageView) findViewById(R.id.btn_approve_back);
		title = (TextView) findViewById(R.id.title);
		// Requires extras holding a ReqPay under "obj"; with no extras at all, getExtras() returns
		// null and this line throws.
		reqPay = (ReqPay) getIntent().getExtras().getSerializable("obj");
		initView();
	}

	@SuppressWarnings("deprecation")
	private void initView(){
		title.setText("银联支付");
		imageView.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		// Replaced further down by a client that confirms alerts itself.
		webView.setWebChromeClient(new WebChromeClient());
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setDatabaseEnabled(true);
		webSettings.setDefaultTextEncodingName("utf-8");
		//跳转到充值支付页面
		if(TextUtils.isEmpty(reqPay.orderId)){
			// With an empty orderId the orderId parameter is left out. The amount is truncated, so
			// money "50.8" sends amountYBZF=50 and an invalid amount sends -1.
			address = "https://app.example/payZFBAction/orderPayApiYBZF.do?"
					+ "appType=" + reqPay.appType
					+ "&amountYBZF=" + multiply(reqPay.money)
					+ "&accountId=" + reqPay.accountId;
		}else{//跳转到订单支付页面
			address = "https://app.example/payZFBAction/orderPayApiYBZF.do?"
					+ "appType=" + reqPay.appType
					+ "&amountYBZF=" + multiply(reqPay.money)
					+ "&accountId=" + reqPay.accountId
					+ "&orderId=" + reqPay.orderId;
		}
		webView.loadUrl(address);
		// Exposes AndroidBridge to page script as the global object "android".
		webView.addJavascriptInterface(new AndroidBridge(), "android");
		
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onJsAlert(WebView view, String url, String message, 
					JsResult result) {
				
				// Confirms every alert at once and returns true, so no dialog appears and page
				// script continues.
				result.confirm();
				return true;
			}
		});
		
		webView.setWebViewClient(new WebViewClient() {
			private DialogView dialogs;

			@Override
			public void onPageStarted(WebView view, String url,
					Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning false keeps every navigation inside this WebView.
				return false;
			}

			@Override
			public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
				return super.shouldOverrideKeyEvent(view, event);
			}

			@Override
			public void onReceivedSslError(WebView view,
					SslErrorHandler handler, SslError error) {
				// Any certificate error stops the load.
				handler.cancel();
			}

		});
	}
	
	// Its methods run on a WebView background thread when page JavaScript calls them.
	private class AndroidBridge {
		@JavascriptInterface  
		public void callSubmit(int result){		
			// Only 1 is success. The message depends on whether orderId is empty (top-up or
			// order), and RESULT_OK is returned either way, so the caller reads respPay.sucess.
			if(1 == result){
				RespPay respPay = new RespPay();
				// Echoes the request's _extra and _requestCode so the caller can match this result
				// to its request.
				respPay._extra = reqPay._extra;
				respPay._requestCode = reqPay._requestCode;
				if(TextUtils.isEmpty(reqPay.orderId)){
					respPay.message = "充值成功";
				}else{
					respPay.message = "支付成功";
				}
				respPay.sucess = true;
				respPay.orderid = reqPay.orderId;
			    Intent data = new Intent();
				data.setClass(PayYBActivityone.this, MainHtmlActivity.class);
				data.putExtra("obj", respPay);
				PayYBActivityone.this.setResult(Activity.RESULT_OK, data);
				PayYBActivityone.this.finish();
			}else{
				RespPay respPay = new RespPay();
				respPay._extra = reqPay._extra;
				respPay._requestCode = reqPay._requestCode;
				if(TextUtils.isEmpty(reqPay.orderId)){
					respPay.message = "充值失败";
				}else{
					respPay.message = "支付失败";
				}
				
				respPay.sucess = false;
				respPay.orderid = reqPay.orderId;
			    Intent data = new Intent();
				data.setClass(PayYBActivityone.this, MainHtmlActivity.class);
				data.putExtra("obj", respPay);
				PayYBActivityone.this.setResult(Activity.RESULT_OK, data);
				PayYBActivityone.this.finish();
			}			
			finish();
		}
	}
}
