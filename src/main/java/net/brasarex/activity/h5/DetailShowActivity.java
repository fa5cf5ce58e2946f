package net.brasarex.activity.h5;

import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import net.brasarex.R;
import net.brasarex.base.BaseActivity;
import net.brasarex.utils.G;

/**
 * 打开订单/任务的推广链接。extras: type (4 微信公众号, 6 新闻媒体), orderId, linkUrl
 */
public class DetailShowActivity extends BaseActivity {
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
        tvTitle.setText(getIntent().getIntExtra("type", 0) == 6 ? "新闻媒体" : "微信公众号");
        String linkUrl = getIntent().getStringExtra("linkUrl");
        if (G.isEmpty(linkUrl)) {
            G.toast("链接不能为空");
        } else {
            wv.loadUrl(linkUrl);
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
