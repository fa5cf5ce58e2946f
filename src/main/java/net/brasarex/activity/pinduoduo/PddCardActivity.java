/*
 * Displays a web page in a WebView, taking the address from the "url" extra and the toolbar title
 * from the "title" extra. Every load is made to appear to come from one fixed site origin. On
 * Android 4.4.3 and 4.4.4 this is done by loading a small redirect script with that origin as base
 * URL; elsewhere the origin is sent as a Referer header. The WebViewClient applies the same choice
 * to each link the page follows and hands links starting with "weixin" to an outside app.
 */
package net.brasarex.activity.pinduoduo;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.Map;

import net.brasarex.R;
import net.brasarex.base.BaseActivity;
import net.brasarex.framwork.widget.DialogView;
import net.brasarex.network.NetAide;
import net.brasarex.utils.G;

public class PddCardActivity extends BaseActivity {
    TextView tvTitle;
    Toolbar toolBar;
    WebView wv;
    private String url;
    DialogView dialogView;
    @Override
    protected void init() {
        ButterKnife.bind(context);
        NetAide.setUpWebView(wv);
        // These settings are applied on top of NetAide.setUpWebView and before the first load
        // below, so that load already uses them.
        wv.getSettings().setDomStorageEnabled(true);
        wv.getSettings().setLoadsImagesAutomatically(true);
        wv.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // PinduoduoGoodsDetailActivity fills this extra with the spread URL from its share info.
        url = getIntent().getStringExtra("url");
        // On 4.4.3/4.4.4 the page is opened through a redirect script under the base URL instead of a Referer header
        if ("4.4.3".equals( Build.VERSION.RELEASE) || "4.4.4".equals( Build.VERSION.RELEASE)) {
            // The target URL is placed inside a double-quoted JavaScript string. The page
            // therefore runs window.location.href = url from a document whose origin is the base
            // URL passed next.
            String info = "<script>window.location.href=\"" + url + "\";</script>";
            wv.loadDataWithBaseURL("https://mobile.yangkeduo.com", info, "text/html", "utf-8", null);
        } else {
            Map<String, String> extraHeaders = new HashMap<String, String>();
            extraHeaders.put("Referer", "https://mobile.yangkeduo.com");
            wv.loadUrl(url, extraHeaders);
        }
        tvTitle.setText(getIntent().getStringExtra("title"));
        // The client is installed after the first load call, so it governs the navigations the
        // page itself starts.
        wv.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String requestUrl) {
                G.look("shouldOverrideUrlLoading url="+requestUrl);
                if ("4.4.3".equals( Build.VERSION.RELEASE) || "4.4.4".equals( Build.VERSION.RELEASE)) {
                    if (requestUrl.startsWith("weixin")) {
                        //表示调启微信客户端
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(requestUrl));
                        // ACTION_VIEW needs an installed app for the scheme; without one,
                        // startActivity throws ActivityNotFoundException.
                        startActivity(intent);
                    } else {
                        // Concatenating Uri.parse(requestUrl) uses its toString, which gives back
                        // the same text, so the script redirects to exactly the requested link.
                        String info = "<script>window.location.href=\"" + Uri.parse(requestUrl) + "\";</script>";
                        wv.loadDataWithBaseURL("https://mobile.yangkeduo.com", info, "text/html", "utf-8", null);
                    }
                } else {
                    // The map is rebuilt for each link because loadUrl sends extra headers only
                    // with that one request.
                    Map<String, String> extraHeaders = new HashMap<String, String>();
                    extraHeaders.put("Referer", "https://mobile.yangkeduo.com");
                    if(requestUrl.startsWith("weixin")){
                        //表示调启微信客户端
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(requestUrl));
                        startActivity(intent);
                    }else{
                        // String.valueOf of the parsed Uri is the same text as requestUrl.
                        wv.loadUrl(String.valueOf(Uri.parse(requestUrl)), extraHeaders);
                    }
                }
                return true;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pdd_url;
    }
}
