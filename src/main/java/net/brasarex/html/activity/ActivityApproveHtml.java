/*
 * Shows a web page given by the intent's url extra in a WebView and lets page scripts call back
 * into the activity through a bridge named androidH5. One bridge call downloads an image from a
 * URL on a worker thread and passes the shared handler along, and that handler registers the saved
 * file with the gallery on the main thread. The other bridge call launches another installed app
 * and sets authOk. authOk decides whether leaving through the header back button or the back key
 * reports RESULT_OK to the caller. A static helper writes a bitmap as a JPEG into the
 * brasarex_images folder.
 */
package net.brasarex.html.activity;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import net.brasarex.R;
import net.brasarex.activity.BaseActivity;
import net.brasarex.utils.ToastUtil;
import net.brasarex.utils.SaveImagesUtil;
import net.brasarex.view.DialogView;

@SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled",
		"HandlerLeak" })
public class ActivityApproveHtml extends BaseActivity implements View.OnClickListener {
	private WebView webView;
	private TextView tv_name;
	// Both come from the starting intent; url must be non-empty and start with http or no page is
	// loaded.
	private String url,title;
	private ImageView imageView;
	private int rid;
	// Progress dialog for image saving, opened in saveImageView and closed by the handler.
	private DialogView dialog;
	// Set only in startIntent once the other app is found; when true, back-button and back-key
	// exits return RESULT_OK.
	boolean authOk=false;
	
	public final int ACTIVITY_CODE = 1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_approve_html);
		url = getIntent().getStringExtra("url");
		title = getIntent().getStringExtra("title");
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_name.setText(title);
		webView = (WebView) findViewById(R.id.gg_webview);
		imageView = (ImageView) findViewById(R.id.btn_approve_back);
		imageView.setOnClickListener(this);
		// A null, empty or non-http url, for example a file: path, skips all WebView setup and
		// only shows a toast, leaving the page blank.
		if (!TextUtils.isEmpty(url)&&url.startsWith("http")) {
			webView.setWebViewClient(new WebViewClient() {
				
				// Shadows the activity's dialog field, so page-load progress and image-save
				// progress use separate dialogs.
				private DialogView dialog;

				@Override
				public void onPageStarted(WebView view, String url,
						Bitmap favicon) {
					super.onPageStarted(view, url, favicon);
					// A new dialog is created on every page start, including links followed inside
					// the WebView.
					dialog = new DialogView(ActivityApproveHtml.this);
					dialog.show();
					dialog.setMessage("加载中");
				}

				@Override
				public void onPageFinished(WebView view, String url) {
					super.onPageFinished(view, url);
					dialog.dismiss();
				}
				
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					// Returning false keeps every navigated link inside this WebView instead of
					// handing it to another app.
					return false;
				}
				
				@Override
				public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
					return super.shouldOverrideKeyEvent(view, event);
				}
				
				@Override
				public void onReceivedSslError(WebView view,
						SslErrorHandler handler, SslError error) {
					// Cancelling stops the load of any page whose certificate check fails rather
					// than proceeding.
					handler.cancel();
				}
			});
			WebSettings webSettings = webView.getSettings();
			webSettings.setJavaScriptEnabled(true);
			webSettings.setDefaultTextEncodingName("utf-8");
			webView.loadUrl(url);
			// Exposes an AndroidHTMLH5 instance to page scripts as androidH5; only its methods
			// marked @JavascriptInterface can be called from the page.
			webView.addJavascriptInterface(new AndroidHTMLH5(),"androidH5");
		} else {
			ToastUtil.show(getApplication(), "认证地址错误，无法认证。");
		}
	}

	
	// Bridge methods are invoked on a WebView background thread; callAndroid receives an image
	// URL, and callAndroidTwo ignores its argument.
	private class AndroidHTMLH5 {
		@JavascriptInterface
		public void callAndroid(String result){
		   saveImageView(result);
		}
		
		@JavascriptInterface
		public void callAndroidTwo(String result){
			startIntent();
		}
	}
	

	@Override
	public void onBackPressed() {
		// Back walks the WebView history first and closes the activity only when there is no
		// earlier page.
		if(webView.canGoBack()){
			webView.goBack();
		}else{
			finish();
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_approve_back:
			// Reports RESULT_OK only after startIntent has launched the other app; otherwise the
			// caller gets the default result.
			if(authOk){
				setResult(RESULT_OK);
			}
			finish();
			break;
		default:
			break;
		}
	}
	

	// Created on the main thread, so handleMessage runs there and may touch dialogs and toasts.
	// Only what 6 is handled, with msg.obj taken as a file name inside brasarex_images on external
	// storage.
	Handler handler = new Handler(){
		@SuppressLint("NewApi")
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 6:
				try {
					// Inserts the file into the MediaStore image collection with the file name as
					// title, then broadcasts a scan request for the same path so gallery apps list
					// it.
					MediaStore.Images.Media.insertImage(getContentResolver(), 
							Environment.getExternalStorageDirectory()+"/brasarex_images/"+(String)msg.obj, (String)msg.obj, null);
					sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
					        Uri.fromFile(new File(Environment.getExternalStorageDirectory()+"/brasarex_images/"+(String)msg.obj))));
					if(dialog!=null){
						dialog.close();
					}
					
					ToastUtil.show(ActivityApproveHtml.this, "二维码保存成功");
					
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					ToastUtil.show(ActivityApproveHtml.this, "手机内存不足");
				}
				break;
			}
		};
	};
	
	// The parameter is an image URL from the page, not the url field. The bitmap is fetched and
	// saved on a new thread together with the handler, and any exception is only printed.
	public void saveImageView(final String url){
		dialog=new DialogView(this);
		dialog.show();
		dialog.setMessage(R.string.text_loading);
		new Thread(){
			public void run() {
				try {
					SaveImagesUtil.saveImageToGallery(ActivityApproveHtml.this
							, SaveImagesUtil.getBitMap(url),handler);
				} catch (Exception e) {
					e.printStackTrace();
				}
			};
		}.start();
		
	}
	public void startIntent(){
		Intent intent =new Intent();
		// authOk is set before launching, so any later back exit returns RESULT_OK.
		if (isAvilible(this, "com.sina.weibo")){
			authOk=true;
		    // Launches a fixed activity of the other package as a launcher entry in a new task.
		    ComponentName cmp=new ComponentName("com.sina.weibo","com.sina.weibo.MainTabActivity");
		    intent.setAction(Intent.ACTION_MAIN);
		    intent.addCategory(Intent.CATEGORY_LAUNCHER);
		    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		    intent.setComponent(cmp);
		    startActivity(intent);
		  }else{
			  ToastUtil.show(this, "尚未安装微博");
		  }
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean keyDown=false;
		// Only a first, non-repeated back press with authOk true finishes with RESULT_OK;
		// everything else goes to default handling, which ends in onBackPressed and its history
		// walk.
		if(KeyEvent.KEYCODE_BACK == keyCode && event.getRepeatCount() == 0 && authOk){
		        	setResult(RESULT_OK);
					finish();
					keyDown=true;
		   }else{
		            keyDown = super.onKeyDown(keyCode, event); 
		   }
		return keyDown;
	}
	// Returns true when the package manager knows the package. A null or empty name returns false
	// without a lookup, and GET_UNINSTALLED_PACKAGES also matches packages removed with their data
	// kept.
	private boolean isAvilible(Context context, String packageName){  
		  if(!TextUtils.isEmpty(packageName)){  
		        try {  
		            context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);  
		            return true;  
		        } catch (PackageManager.NameNotFoundException e) {  
		        }  
		    }  
		    return false;  
	}
	
	
	/**
	 * 把一张bitmap保存到本地
	 */
	public static void saveImage(Context context, Bitmap bmp){
	    File appDir = new File(Environment.getExternalStorageDirectory(), "brasarex_images");
	    if(!appDir.exists()){
	        appDir.mkdirs();
	    }
	    // Named by the current millisecond count, giving a value such as 123456789.jpg.
	    String fileName = System.currentTimeMillis() + ".jpg";
	    File file = new File(appDir, fileName);
	    try{
	        FileOutputStream fos = new FileOutputStream(file);
	        // Quality 100 is the highest JPEG setting; write errors are only printed.
	        bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
	        fos.flush();
	        fos.close();
	    }catch(FileNotFoundException e){
	        e.printStackTrace();
	    }catch(IOException e){
	        e.printStackTrace();
	    }
	}
}
