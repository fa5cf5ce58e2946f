package net.brasarex.activity.main.mine.sjf.rz.zmrz;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import net.brasarex.R;
import net.brasarex.base.BaseActivity;

/**
 * @Summary:芝麻信用授权网页（ZmxySfzActivity 打开，传 url、title）。
 * 授权在网页内完成，返回时回 RESULT_OK，调用方据此刷新认证状态。
 */
public class WebViewActivityZMXY extends BaseActivity {

    private WebView wv;

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        wv = (WebView) findViewById(R.id.wv);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.setWebViewClient(new WebViewClient());
        wv.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (wv.canGoBack()) {
            wv.goBack();
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview_zmxy;
    }
}
