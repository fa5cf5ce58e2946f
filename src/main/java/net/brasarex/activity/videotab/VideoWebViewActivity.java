package net.brasarex.activity.videotab;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import net.brasarex.R;
import net.brasarex.base.BaseActivity;
import net.brasarex.utils.G;
import net.brasarex.utils.OperateInfoSaver;
import net.brasarex.utils.VideoJsInterface;

/**
 * 主页"发现"：打开系统配置(GetSystemConfig 400700)给出的视频页地址，页面脚本经VideoJsInterface回传消息。
 */
public class VideoWebViewActivity extends BaseActivity {
    WebView wv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_webview;
    }

    @Override
    protected void init() {
        wv = (WebView) findViewById(R.id.wv);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setDomStorageEnabled(true);
        wv.setWebViewClient(new WebViewClient());
        wv.addJavascriptInterface(new VideoJsInterface(), "android");
        String url = OperateInfoSaver.getvideoUrl();
        if (!G.isEmpty(url)) {
            wv.loadUrl(url);
        } else {
            G.toast(context, "暂无内容");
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

    @Override
    protected void onDestroy() {
        wv.destroy();
        super.onDestroy();
    }
}
