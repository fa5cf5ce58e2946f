package net.brasarex.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import net.brasarex.R;

/**
 * 旧版页面，本版本中只留下了入口（其它页面以 ActivityCpsHtml.class 打开它），按调用处补写：
 * 商城网页页面，载入调用处给的 "url"（FragmentGetTask 的商城页签、FragmentFind2 的商城入口）；
 * 网页桥 androidDDMall 不带地址，打开的是 FragmentFind2 所给的同一个商城。
 */
@SuppressLint("SetJavaScriptEnabled")
public class ActivityCpsHtml extends BaseActivity {

	/** FragmentFind2 的商城入口所给的地址 */
	private static final String MALL_URL = "http://wap.company.example/shangcheng/index.html";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_include_webview);
		((TextView) findViewById(R.id.title)).setText("商城");
		findViewById(R.id.btn_approve_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		String url = getIntent().getStringExtra("url");
		WebView webView = (WebView) findViewById(R.id.gg_webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(TextUtils.isEmpty(url) ? MALL_URL : url);
	}
}
