package net.brasarex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 页面内的网页视图（开启 JS）
 */
public class MyWebView extends WebView {

	public MyWebView(Context context) {
		super(context);
		getSettings().setJavaScriptEnabled(true);
	}

	public MyWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		getSettings().setJavaScriptEnabled(true);
	}
}
