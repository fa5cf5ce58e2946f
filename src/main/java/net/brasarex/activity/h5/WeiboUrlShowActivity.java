package net.brasarex.activity.h5;

import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import net.brasarex.R;
import net.brasarex.base.BaseActivity;
import net.brasarex.utils.G;

/**
 * 在应用内打开网页（微博链接、广告、横幅网址）。extras: title, url
 */
public class WeiboUrlShowActivity extends BaseActivity {
    TextView tvTitle;
    Toolbar toolBar;
    WebView wv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_url_show;
    }

    @Override
    protected void init() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        toolBar = (Toolbar) findViewById(R.id.tool_bar);
        wv = (WebView) findViewById(R.id.wv);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.setWebViewClient(new WebViewClient());
        tvTitle.setText(getIntent().getStringExtra("title"));
        String url = getIntent().getStringExtra("url");
        if (!G.isEmpty(url)) {
            wv.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (wv.canGoBack()) {
            wv.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
