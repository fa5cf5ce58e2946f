package net.brasarex.html.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;

/**
 * 应用内网页：打开 JavaScript 和本地存储，页面按屏宽显示（也是 view.MyWebView，两处共用的布局可按任一类型取用）
 */
public class MyWebView extends net.brasarex.view.MyWebView {

	public MyWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		WebSettings settings = getSettings();
		settings.setDomStorageEnabled(true);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
	}
}
