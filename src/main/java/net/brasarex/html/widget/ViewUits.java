/*
 * Static view helpers for converting dp and sp to pixels and for adding a bottom web banner to a
 * FrameLayout.
 */
package net.brasarex.html.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

public class ViewUits {
	
	/**
	 * 显示流量广告
	 * 
	 * @param mContext
	 * @param frameLayout
	 * @param scrollView
	 * @param url
	 */
	public static void showAdView(Context mContext,
			FrameLayout frameLayout, ScrollView scrollView, String url) {
		// With a null frame the method does nothing; the frame is set INVISIBLE, so the views
		// added below are not visible while it stays that way.
		if (frameLayout != null) {
			frameLayout.setVisibility(View.INVISIBLE);
			// 设置scrollview滚动到最顶部
			if (scrollView != null) {
				scrollView.scrollTo(0, 0);
			}
			WebView webView = new WebView(mContext);
			webView.getSettings().setJavaScriptEnabled(true);
			// 设置 WebView 不使用缓存
			webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
			if (!url.startsWith("http://") && !url.startsWith("https://")) {
				webView.loadUrl("http://" + url);
			} else {
				webView.loadUrl(url);
			}
			FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT,
					ViewUits.dp2px(mContext, 65));
			adParams.gravity = Gravity.BOTTOM;
			webView.setLayoutParams(adParams);
			frameLayout.addView(webView);

			Ad_line ad_line = new Ad_line(frameLayout.getContext());
			FrameLayout.LayoutParams line_params = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT,
					ViewUits.dp2px(mContext, 30));
			line_params.gravity = Gravity.BOTTOM;
			// The 30dp line is pinned to the bottom with a 65dp bottom margin, so it sits directly
			// on top of the 65dp-high web view.
			line_params.bottomMargin = ViewUits.dp2px(mContext, 65);
			ad_line.setLayoutParams(line_params);
			frameLayout.addView(ad_line);
		}
	}
	
	
	/**
	 * Multiplies dp by the display density and truncates toward zero, e.g. 65dp at density 1.5
	 * gives 97.5, which becomes 97 px.
	 */
	public static int dp2px(Context context, int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dp, context.getResources().getDisplayMetrics());
	}
	/**
	 * Uses the scaled density, which also follows the user's font-size setting, and truncates the
	 * same way dp2px does.
	 */
	public static int sp2px(Context context, int sp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
				context.getResources().getDisplayMetrics());
	}
}
