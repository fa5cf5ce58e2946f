/*
 * Connects a system or X5 web view to the circle feature. The constructor enables JavaScript and
 * exposes IxvitoBridge to page scripts as _ixvito_circle_bridge. initJsPlugin schedules this
 * Runnable, which loads a javascript: URL that adds the plugin script from CircleUrl to the page
 * head. The plugin reports a chosen element back through sendEleInfo, which opens the event edit
 * dialog on the UI thread. The view is held through a weak reference, so the helper does not keep
 * it alive.
 */
package org.ixvito.sdk.autotrack.circle.web;

import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

import org.ixvito.sdk.autotrack.IxvitoLog;
import org.ixvito.sdk.autotrack.circle.CircleEventEditDialog;
import org.ixvito.sdk.autotrack.circle.CircleManager;
import org.ixvito.sdk.autotrack.circle.net.CircleUrl;
import org.ixvito.sdk.autotrack.models.ViewNode;
import org.ixvito.sdk.autotrack.utils.ClassExistHelper;
import org.json.JSONException;
import org.json.JSONObject;

public class IxvitoJsHelper implements Runnable {
    private WeakReference<View> mWebView;

    public IxvitoJsHelper(View webView) {

        mWebView = new WeakReference<>(webView);

        wrapWebChromeClient(webView);
    }

    /**
     * Views that are neither a WebView nor an X5 WebView get no bridge and no JavaScript setting
     * change.
     */
    private void wrapWebChromeClient(View webView) {
        if (webView instanceof WebView) {
            WebView systemWebView = (WebView) webView;
            systemWebView.getSettings().setJavaScriptEnabled(true);
            systemWebView.addJavascriptInterface(new IxvitoBridge(),"_ixvito_circle_bridge");

        } else if (ClassExistHelper.instanceOfX5WebView(webView)){
            com.tencent.smtt.sdk.WebView x5WebView = (com.tencent.smtt.sdk.WebView) webView;
            x5WebView.getSettings().setJavaScriptEnabled(true);
            x5WebView.addJavascriptInterface(new IxvitoBridge(),"_ixvito_circle_bridge");
        }
    }

    /**
     * Removing the pending run first means repeated calls within one second collapse into a single
     * injection, one second after the last call.
     */
    public void initJsPlugin() {
        View webView = mWebView.get();
        webView.removeCallbacks(this);
        webView.postDelayed(this, 1 * 1000);
    }

    @Override
    public void run() {
        View webView = mWebView.get();
        String src = getCirclePluginSrc();
        try {
            if (webView instanceof WebView){
                WebView mWebView2 = (WebView) webView;
                mWebView2.loadUrl(src);
            }else if (ClassExistHelper.instanceOfX5WebView(webView)){
                com.tencent.smtt.sdk.WebView mWebView2 = (com.tencent.smtt.sdk.WebView) webView;
                mWebView2.loadUrl(src);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The %s placeholder is filled with the plugin URL. The try/catch inside the script stops a
     * missing head or a script error from throwing out of the injected code.
     */
    private String getCirclePluginSrc(){
        String src = "javascript:(function(){" +
                "try{" +
                "var p=document.createElement('script');" +
                "p.src='%s';" +
                "document.head.appendChild(p);" +
                "}catch(e){}" +
                "})()";
        return String.format(src,CircleUrl.getJsDefinePlugin());
    }

    private class IxvitoBridge {
        @JavascriptInterface
        public void sendEleInfo(String eleInfo) {
            IxvitoLog.e("tag",eleInfo);
            try {
                final JSONObject nodeJson = new JSONObject(eleInfo);
                final View view = mWebView.get();
                if (view == null){
                    return;
                }
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String url = nodeJson.optString("url");
                        String title = nodeJson.optString("title");
                        if (TextUtils.isEmpty(url)){
                            return;
                        }
                        ViewNode viewNode = new ViewNode(view,true,nodeJson,url,title);
                        CircleEventEditDialog circleEventEditDialog = new CircleEventEditDialog();
                        circleEventEditDialog.setData(viewNode);
                        CircleManager.getInstance().showDialog(circleEventEditDialog, CircleEventEditDialog.class.getSimpleName());
                    }
                },150);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
