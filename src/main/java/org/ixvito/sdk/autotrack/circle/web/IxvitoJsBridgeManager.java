/*
 * Attaches one IxvitoJsHelper to a web view, stored in the view's tag under
 * ixvito_tag_web_view_bridge, and later asks that helper to inject the circle script.
 * hookWebViewIfNeeded has to run first: initJsPlugin does nothing when no helper was attached.
 * Both methods do nothing while app circle is disabled.
 */
package org.ixvito.sdk.autotrack.circle.web;

import android.view.View;

import org.ixvito.sdk.R;
import org.ixvito.sdk.autotrack.circle.CircleManager;

public class IxvitoJsBridgeManager {
    private static IxvitoJsBridgeManager mInstance;
    private IxvitoJsBridgeManager() {
    }

    public static IxvitoJsBridgeManager getInstance() {
        if (mInstance == null) {
            mInstance = new IxvitoJsBridgeManager();
        }
        return mInstance;
    }
    public static void hookWebViewIfNeeded(View webView) {
        //第一次注入时开关是关闭的，第一次注入后如果打开开关，则第二次进入时再给注入
        boolean enable = CircleManager.getInstance().isAppCircleEnabled();
        if (enable){
            IxvitoJsHelper circleHelper = (IxvitoJsHelper) webView.getTag(R.id.ixvito_tag_web_view_bridge);
            // The tag check stops repeated hooks from registering the bridge a second time on the
            // same view.
            if (circleHelper == null){
                circleHelper = new IxvitoJsHelper(webView);
                webView.setTag(R.id.ixvito_tag_web_view_bridge,circleHelper);
            }
        }
    }

    public static void initJsPlugin(View webView){
        boolean enable = CircleManager.getInstance().isAppCircleEnabled();
        if (enable){
            IxvitoJsHelper circleHelper = (IxvitoJsHelper) webView.getTag(R.id.ixvito_tag_web_view_bridge);
            if (circleHelper != null){
                circleHelper.initJsPlugin();
            }
        }
    }
}
