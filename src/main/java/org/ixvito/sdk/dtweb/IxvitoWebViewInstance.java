/*
 * Prepares a WebView so page scripts can send tracking events to the SDK. It appends
 * "/ixvito-sdk-android" to the user agent, enables JavaScript and registers the shared
 * IxvitoWebViewInterface instance under the name "Ixvito_APP_JS_Bridge". showUpWebView handles the
 * platform WebView and reports whether the bridge was added. showUpX5WebView handles an
 * alternative WebView passed as a plain Object, and first checks by reflection that its class
 * exists.
 */
package org.ixvito.sdk.dtweb;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.webkit.WebView;

public class IxvitoWebViewInstance {

    private static Context mContext;

    public IxvitoWebViewInstance(Context context) {
        mContext = context;
    }

    public boolean showUpWebView(WebView webView, boolean isSupportJellyBean) {
        // initWebview runs before the API check, so on API levels below 17 the user agent is still
        // changed even though the method returns false.
        if (initWebview(webView)) {
            // From API 17 only methods annotated with @JavascriptInterface are exposed to page
            // scripts, which is what the bridge class relies on.
            if (Build.VERSION.SDK_INT >= 17) {
                if (webView != null) {
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.addJavascriptInterface(IxvitoWebViewInterface.getInstance(), "Ixvito_APP_JS_Bridge");
                    return true;
                }
            } else {
                Log.d("ContentValues", "For applications targeted to API level JELLY_BEAN or below, this feature NOT SUPPORTED");

            }

        }
        return false;
    }

    /**
     * Appends the SDK marker to the WebView's user agent.
     */
    private boolean initWebview(WebView mWebView) {
        if (mWebView != null) {

            String userAgent = mWebView.getSettings().getUserAgentString();
            // The suffix is appended on every call, so setting up the same WebView twice adds it
            // twice.
            mWebView.getSettings().setUserAgentString(
                    userAgent + "/ixvito-sdk-android");

            return true;
        }
        return false;
    }

    public void showUpX5WebView(Object webView) {
        showUpX5WebView(webView, false);
    }

    public void showUpX5WebView(Object webView,boolean isSupportJellyBean) {

        try {
            if (webView == null) {
                return;
            }

            try {
                // Probing by name turns a missing class into a caught, logged
                // ClassNotFoundException before the instanceof check below has to resolve that
                // class.
                Class.forName("com.tencent.smtt.sdk.WebView");
            } catch (ClassNotFoundException tbsNotSupportEx) {

                Log.e("IxvitoWebViewInstance", "not found com.tencent.smtt.sdk.WebView");
                return;

            }

            // An object of any other type is ignored without a log entry.
            if(webView instanceof com.tencent.smtt.sdk.WebView) {
                com.tencent.smtt.sdk.WebView mWebView = (com.tencent.smtt.sdk.WebView) webView;
                String userAgent = mWebView.getSettings().getUserAgentString();
                mWebView.getSettings().setJavaScriptEnabled(true);
                mWebView.getSettings().setUserAgentString(userAgent + "/ixvito-sdk-android");
                // Unlike showUpWebView, below API 17 JavaScript and the user agent are still set
                // up; only the bridge is skipped.
                if (Build.VERSION.SDK_INT >= 17) {
                    mWebView.addJavascriptInterface(IxvitoWebViewInterface.getInstance(), "Ixvito_APP_JS_Bridge");
                }
            }

        }catch (Exception e) {
            e.printStackTrace();
        }

    }

}
