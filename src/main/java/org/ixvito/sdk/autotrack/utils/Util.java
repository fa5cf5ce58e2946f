package org.ixvito.sdk.autotrack.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.webkit.WebView;

/**
 * 圈选用到的通用方法
 */
public class Util {
    private static long sLastClickTime = 0;

    /**
     * View 在屏幕上的可见区域；非全屏窗口要加上窗口的偏移
     */
    public static void getVisibleRectOnScreen(View view, Rect rect, boolean fullScreen) {
        view.getGlobalVisibleRect(rect);
        if (!fullScreen) {
            int[] location = new int[2];
            view.getRootView().getLocationOnScreen(location);
            rect.offset(location[0], location[1]);
        }
    }

    public static String getApplicationBaseURL(Context context) {
        String baseUrl = context.getPackageName();
        if (!baseUrl.startsWith("http://") && !baseUrl.startsWith("https://") && !baseUrl.startsWith("ftp://")) {
            baseUrl = "http://" + baseUrl;
        }
        return baseUrl;
    }

    public static String fixUrl(String url, String baseUrl) {
        if (url == null) {
            url = baseUrl + "/";
        }
        if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("ftp://")) {
            return url;
        }
        return baseUrl + (url.startsWith("/") ? "" : "/") + url;
    }

    /**
     * 1秒内的重复点击返回 true
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - sLastClickTime < 1000;
        if (!fast) sLastClickTime = now;
        return fast;
    }

    /**
     * 调用页面中的 js 方法，如 defineApp.hoverOn(0.5,0.3,true)
     */
    public static void callJavaScript(View view, String method, Object... args) {
        StringBuilder js = new StringBuilder("javascript:").append(method).append("(");
        for (int i = 0; i < args.length; i++) {
            if (i > 0) js.append(",");
            js.append(args[i] instanceof String ? "'" + args[i] + "'" : String.valueOf(args[i]));
        }
        js.append(")");
        if (view instanceof WebView) {
            ((WebView) view).loadUrl(js.toString());
        } else if (ClassExistHelper.instanceOfX5WebView(view)) {
            ((com.tencent.smtt.sdk.WebView) view).loadUrl(js.toString());
        }
    }
}
