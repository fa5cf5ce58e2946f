/*
 * Shows the page given by INTENT_DATA_URL under the title from INTENT_DATA_TITLE, with a loading
 * dialog until progress reaches 100. Followed links load inside the same view, and the back button
 * finishes the activity.
 */
package net.brasarex.html.activity;

import android.app.Activity;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import net.brasarex.R;
import net.brasarex.view.DialogView;
import net.brasarex.html.widget.MyWebView;

public class WebViewActivity extends Activity
{
	private DialogView dialog;
	public static final String INTENT_DATA_URL="intent.data.url";
	public static final String INTENT_DATA_TITLE="intent.data.title";
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_view);
		findViewById(R.id.btn_approve_back).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				WebViewActivity.this.finish();
			}
		});
		MyWebView wv_silver = (MyWebView) findViewById(R.id.webView);
		TextView title = (TextView) findViewById(R.id.title);
		// A null or empty title is shown as an empty string.
		title.setText(TextUtils.isEmpty(( this.getIntent().getStringExtra(INTENT_DATA_TITLE))) ? "" : this.getIntent().getStringExtra(INTENT_DATA_TITLE));
		wv_silver.loadUrl(getIntent().getStringExtra(INTENT_DATA_URL));
		// Shown right after loadUrl starts, and dismissed by the chrome client at progress 100.
		showLoadDialog("");
		wv_silver.setWebChromeClient(new WebChromeClient() {

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
				if (newProgress == 100) {
					disLoadDialog();
				}
			}
		});
		wv_silver.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loading the link here and returning true keeps navigation inside this WebView.
				view.loadUrl(url);
				return true;
			}

			// SSL证书错误时取消加载
			@Override
			public void onReceivedSslError(WebView view,
					SslErrorHandler handler, SslError error) {
				handler.cancel();
			}
		});

	}

	private void showLoadDialog(String message) {
		// Created once and reused on later calls.
		if (dialog == null) {
			dialog = new DialogView(WebViewActivity.this);
		}
		dialog.show();
		dialog.setMessage(message);
	}

	private void disLoadDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	@Override
	protected void onDestroy() {
		// Dismissing first keeps a showing dialog from outliving its window.
		disLoadDialog();
		super.onDestroy();
	}
	
}
